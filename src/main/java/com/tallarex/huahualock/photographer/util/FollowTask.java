/*
 * Runnable that PhotographerLoader.requestFollow runs on a new thread. It builds the signed follow
 * URL for a user id and follow flag and sends it through ApiRequest with the loader's handler and
 * context.
 */
package com.tallarex.huahualock.photographer.util;

import android.os.Looper;

import com.tallarex.huahualock.net.ApiRequest;
import com.tallarex.huahualock.net.RequestType;
import com.tallarex.huahualock.utils.Logger;

class FollowTask implements Runnable {
    final PhotographerLoader loader;
    final int id;
    final int follow;

    FollowTask(PhotographerLoader loader,final int id,final int follow) {
        this.loader = loader;
        this.id = id;
        this.follow = follow;
    }

    @Override
    public void run() {

        // Android needs a Looper on a thread before code there can create a Handler without naming
        // one.
        Looper.prepare();

        try {
            ApiRequest req = new ApiRequest(PhotographerLoader.buildFollowUrl(this.id,this.follow), loader.handler, loader.context);
            req.requestStream(RequestType.PhotoerFollowReq);
        } catch (Exception e) {

            Logger.logError("exception ..."+e.toString());
            e.printStackTrace();
        }

    }
}
