/*
 * Runnable started by requestPhotographerWorks. It sends the signed photographers-by-ids URL
 * through ApiRequest with the loader's handler and context, and only logs failures.
 */
package com.tallarex.huahualock.photographer.util;

import android.os.Looper;

import com.tallarex.huahualock.net.ApiRequest;
import com.tallarex.huahualock.net.RequestType;
import com.tallarex.huahualock.utils.Logger;

class PhotographerWorkTask implements Runnable {

    final PhotographerLoader loader;
    final int[] ids;
    PhotographerWorkTask(PhotographerLoader loader, int[] ids){

        this.loader = loader;
        this.ids = ids;
    }

    @Override
    public void run() {

        // Android needs a Looper on a thread before code there can create a Handler without naming
        // one.
        Looper.prepare();

        try {
            ApiRequest req = new ApiRequest(loader.buildPhotographersByIdsUrl(this.ids), loader.handler, loader.context);
            req.requestStream(RequestType.PhotoerWorkReq);
        } catch (Exception e) {

            Logger.logError("exception ..."+e.toString());
            e.printStackTrace();
        }

    }
}
