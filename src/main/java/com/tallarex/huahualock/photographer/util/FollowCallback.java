/*
 * Handles the reply to PhotographerLoader.requestUserInfo. On success the JSON text is parsed into
 * albums on the loader's photographers, and then the registered callback is told to refresh.
 * Failures are only logged.
 */
package com.tallarex.huahualock.photographer.util;

import com.tallarex.huahualock.utils.Logger;

class FollowCallback implements org.xutils.common.Callback.CommonCallback<String> {
    final PhotographerLoader loader;

    FollowCallback(PhotographerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(String result) {
        // Parsing runs first so that onRefresh already sees the merged albums.
        loader.parseAlbums(result);
    	if(this.loader.callback != null)
            this.loader.callback.onRefresh();
        
    }

    @Override
    public void onError(Throwable error, boolean isOnCallback) {
        Logger.logInfo(error.toString()+"ww_onError");
    }

    @Override
    public void onCancelled(org.xutils.common.Callback.CancelledException reason) {
        Logger.logInfo(reason.toString()+"ww_onCancelled");
    }

    @Override
    public void onFinished() {
        Logger.logInfo("ww_onFinished");
    }
}
