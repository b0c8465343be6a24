/*
 * Reacts to the server's reply to a like request. On success it parses the body as JSON and, when
 * "status" is 1, raises the like count on the object reached through owner.owner, shows the new
 * number, switches the like button to like_sel and sets liked. Errors and cancellations are only
 * logged, and onFinished does nothing.
 */
package com.tallarex.huahualock.selections.detail;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.Logger;

import org.xutils.common.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseResponseHandler implements Callback.CommonCallback<String> {
    final WallpaperPraiseClickListener owner;

    PraiseResponseHandler(WallpaperPraiseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String str) {
        Logger.debug("success NUMBER 2" + str);
        try {
            JSONObject json = new JSONObject(str);
            // A missing or non-integer status throws JSONException, caught below, so nothing
            // changes; a count of 4 becomes 5 only when status is 1.
            if (json.getInt("status") == 1) {
                owner.owner.likeCount++;
                String likes = Integer.toString(owner.owner.likeCount);

                owner.owner.likeCountText.setText(likes);
                owner.owner.likeButton.setBackgroundResource(R.drawable.like_sel);
                owner.owner.liked = true;
            }
        } catch (JSONException e) {
            Logger.debug("Error in Praise");
        }
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onError(Throwable error, boolean connectionError) {
        Logger.debug("error" + error.toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException error) {
        Logger.debug("cancel" + error.toString());

    }
}
