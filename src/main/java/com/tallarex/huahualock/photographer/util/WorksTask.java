/*
 * Runnable started by requestWorks. It reads the current user's stored id, builds the signed works
 * URL for one photographer with the given offset and order, and sends it through ApiRequest with
 * the loader's handler and context. Failures are only logged.
 */
package com.tallarex.huahualock.photographer.util;

import android.os.Looper;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiRequest;
import com.tallarex.huahualock.net.RequestType;
import com.tallarex.huahualock.utils.Logger;

class WorksTask implements Runnable {
    final PhotographerLoader loader;
    final int id;
    final int offset;
    final String order;

    WorksTask(PhotographerLoader loader,final int id,final int offset,final String order) {
        this.loader = loader;
        this.id = id;
        this.offset = offset;
        this.order = order;
    }

    @Override
    public void run() {

        // Android requires a Looper on this new thread before code on it creates a Handler without
        // naming one.
        Looper.prepare();

        try {
            ApiRequest req = new ApiRequest(PhotographerLoader.buildWorksUrl(this.id, PreferenceStore.getInstance().getHhid(loader.context),this.offset,this.order), loader.handler, loader.context);
            req.requestStream(RequestType.PhotoerWorksReq);
        } catch (Exception e) {

            Logger.logError("exception ..."+e.toString());
            e.printStackTrace();
        }

    }
}
