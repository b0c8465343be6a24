/*
 * Handles the reply to deleting one of the user's picture comments. When the JSON reply carries
 * status_code 200, its message text is shown as a toast. Errors, cancellation and completion are
 * only logged, and the comment list is not changed here.
 */
package com.tallarex.huahualock.login;

import org.json.JSONException;
import org.json.JSONObject;

import org.xutils.common.Callback;

import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

class DeleteCommentResponseHandler implements Callback.CommonCallback<String> {
    final UserCommentActivity activity;

    DeleteCommentResponseHandler(UserCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // optInt yields 0 for a missing status_code, so such replies show nothing. getString
            // throws if message is absent, and that exception is only logged.
            if (jsonObject.optInt("status_code") == 200) {
                AppUtils.showToast(this.activity.context, jsonObject.getString("message"), true, false);
            }
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }

    @Override
    public void onError(Throwable arg1, boolean arg2) {
        Logger.log(arg1.toString() + "delMyPicComment_onError");
    }

    @Override
    public void onCancelled(Callback.CancelledException error) {
        Logger.log(error.toString() + "delMyPicComment_onCancelled");
    }

    @Override
    public void onFinished() {
        Logger.log("delMyPicComment_onFinished");
    }
}
