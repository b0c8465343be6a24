/*
 * Runnable started by requestPraisedPhotos. It sends a signed photo request for the given ids,
 * with limit 8 and order "praised", through ApiRequest with the loader's handler, and only logs
 * failures.
 */
package com.tallarex.huahualock.photographer.util;

import android.os.Looper;

import com.tallarex.huahualock.net.ApiRequest;
import com.tallarex.huahualock.net.RequestType;
import com.tallarex.huahualock.utils.Logger;

class PraisedPhotosTask implements Runnable {

    final PhotographerLoader loader;
    final int[] ids;
    PraisedPhotosTask(PhotographerLoader loader, int[] ids){

        this.loader = loader;
        this.ids = ids;
    }

    @Override
    public void run() {

        // Gives this new thread the Looper that Android requires for creating a Handler without
        // naming one.
        Looper.prepare();

        try {
            ApiRequest req = new ApiRequest(PhotographerLoader.buildPraisedPhotosUrl(this.ids,8,"praised"), loader.handler, loader.context);
            req.requestStream(RequestType.PhotoersPhoteReq);
        } catch (Exception e) {

            Logger.logError("exception ..."+e.toString());
            e.printStackTrace();
        }

    }
}
