/*
 * Handles the reply to loading a picture's comments. It empties the comments list, which
 * UserCommentActivity owns and its adapter shows, and refills it with one UserComment per element
 * of the JSON array. It then tells the adapter to redraw. Failures and cancellation are only
 * logged, so the list is left as it was.
 */
package com.tallarex.huahualock.login;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.xutils.common.Callback;

import com.tallarex.huahualock.utils.Logger;

class CommentListResponseHandler implements Callback.CommonCallback<String> {
    final UserCommentActivity activity;
    final ArrayList comments;

    CommentListResponseHandler(UserCommentActivity activity, ArrayList comments) {
        this.activity = activity;
        this.comments = comments;
    }

    @Override
    public void onSuccess(String responseString) {
        // The list is cleared before parsing, so a reply that is not a JSON array leaves it empty.
        this.comments.clear();
        try {
            JSONArray jsonArray = new JSONArray(responseString);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element must be a JSON object, which UserComment's JSON constructor parses.
                UserComment userComment = new UserComment((JSONObject) jsonArray.opt(i));
                this.comments.add(userComment);
                Log.e("ww_get", userComment.toString());
            }
            this.activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // On a parse error the list keeps whatever was added before it, and the adapter is
            // notified of that content.
            Logger.log(e.toString());
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable arg1, boolean arg2) {
        Logger.log(arg1.toString() + "getPicComment_onError");
    }

    @Override
    public void onCancelled(Callback.CancelledException error) {
        Logger.log(error.toString() + "getPicComment_onCancelled");
    }

    @Override
    public void onFinished() {
        Logger.log("getPicComment_onFinished");
    }
}
