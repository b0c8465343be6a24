/*
 * Handles the reply to requestPhotographers. A non-empty JSON array adds new photographers to the
 * loader and starts a praised-photo request for their ids. An empty array shows the
 * no-more-content toast, and parse errors are only logged.
 */
package com.tallarex.huahualock.photographer.util;

import android.widget.Toast;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;

class SearchResultCallback implements org.xutils.common.Callback.CommonCallback<String> {
    final PhotographerLoader loader;

    SearchResultCallback(PhotographerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(String result) {
        JSONArray photoers = null;
        try {
            photoers = new JSONArray(result);
            if(photoers.length() != 0) {
                int[] ids = this.loader.parsePhotographers(photoers);
                loader.requestPraisedPhotos(ids);
            } else {
                Toast.makeText(this.loader.context, R.string.nomore_content, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Logger.logInfo(e.toString());
        }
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
        // xUtils calls onFinished after success, error or cancellation alike. So every finished
        // request with a registered callback ends in onSelectionChanged(null, 0), whatever the
        // praised-photo thread does.
        if(this.loader.callback != null)
            this.loader.callback.onSelectionChanged(null, 0);
    }
}
