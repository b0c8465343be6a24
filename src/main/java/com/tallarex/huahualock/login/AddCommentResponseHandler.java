/*
 * Handles the server reply to posting a picture comment. It copies the new comment's id from the
 * reply's "id" field onto the UserComment that was built locally, so the item already shown in the
 * list gets its server id. Errors, cancellation and completion are only logged.
 */
package com.tallarex.huahualock.login;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import org.xutils.common.Callback;

import com.tallarex.huahualock.utils.Logger;

class AddCommentResponseHandler implements Callback.CommonCallback<String> {
    final UserCommentActivity activity;
    final UserComment comment;

    AddCommentResponseHandler(UserCommentActivity activity, UserComment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            int commentId = new JSONObject(responseString).optInt("id");
            // optInt gives 0 when "id" is absent or not a number, so in that case the comment
            // keeps its local id of 0.
            if (commentId != 0) {
                this.comment.setCommentId(commentId);
                Log.e("ww_gen", this.comment.toString());
            }
        } catch (JSONException e) {
            Logger.log(e.toString());
        }
    }

    @Override
    public void onError(Throwable arg1, boolean arg2) {
        Logger.log(arg1.toString() + "addPicComment_onError");
    }

    @Override
    public void onCancelled(Callback.CancelledException error) {
        Logger.log(error.toString() + "addPicComment_onCancelled");
    }

    @Override
    public void onFinished() {
        Logger.log("addPicComment_onFinished");
    }
}
