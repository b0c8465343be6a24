package com.tallarex.huahualock.photographer.util;

import com.tallarex.huahualock.utils.Logger;

/**
 * Handles replies to requestUserInfo. The string goes to parseAlbums, and callback.onRefresh runs
 * afterwards whether or not any album matched a photographer.
 */
class FollowCallback implements b.b.b.a_2.e<String> {
    final PhotographerLoader loader;

    FollowCallback(PhotographerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void a(String result) {
        loader.parseAlbums(result);
    	if(this.loader.callback != null)
            this.loader.callback.onRefresh();
        
    }

    @Override
    public void a(Throwable error, boolean isOnCallback) {
        Logger.logInfo(error.toString()+"ww_onError");
    }

    @Override
    public void a(b.b.b.a_2.d reason) {
        Logger.logInfo(reason.toString()+"ww_onCancelled");
    }

    @Override
    public void a() {
        Logger.logInfo("ww_onFinished");
    }
}
