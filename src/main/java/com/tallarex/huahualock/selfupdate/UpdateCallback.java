/*
 * Receives the result of the update-info GET started by requestUpdateInfo. A successful body is
 * parsed and passed to handleUpdateResponse; an error notifies the listener and, for manual
 * checks, reports a connection failure.
 */
package com.tallarex.huahualock.selfupdate;

import com.tallarex.huahualock.R;

import org.xutils.common.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateCallback implements Callback.CommonCallback<String> {
    final SelfUpdateManager manager;

    UpdateCallback(SelfUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancelled(Callback.CancelledException error) {

    }

    /**
     * Notifies the listener from here as well as from onFinished.
     */
    @Override
    public void onError(Throwable throwable, boolean handled) {
        if (manager.listener != null) {
            manager.listener.onDismissed();
        }
        if (manager.showFeedback) {
            manager.showMessage(
                    manager.context,
                    manager.context.getString(R.string.selfupdate_net_connect_fail),
                    true, false);

        }
    }

    @Override
    public void onFinished() {
        if (manager.listener != null) {
            manager.listener.onDismissed();
        }
    }

    @Override
    public void onSuccess(String s) {
        JSONObject info=null;

        try {
            // A body that is not valid JSON leaves info null, which handleUpdateResponse reports
            // as "already newest".
            info = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        manager.handleUpdateResponse(info);
    }
}
