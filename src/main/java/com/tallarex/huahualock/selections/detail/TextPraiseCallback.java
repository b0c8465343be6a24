/*
 * Applies the reply to a text praise request from TextPraiseClickListener. On status 1 it
 * increments the view's praise count, shows the new number, switches the like button to its
 * selected drawable and marks the text praised.
 */
package com.tallarex.huahualock.selections.detail;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import org.xutils.common.Callback;

class TextPraiseCallback implements Callback.CommonCallback<String> {
    final TextPraiseClickListener owner;

    TextPraiseCallback(TextPraiseClickListener listener) {
        owner = listener;
    }

    @Override
    public void onSuccess(String s) {
        Logger.debug((new StringBuilder()).append("success NUMBER 2").append(s).toString());
        try {
            // Any status other than 1 leaves the view unchanged. On status 1, a count of 4 becomes
            // 5 and the label shows "5". Setting praised stops TextPraiseClickListener from
            // sending further requests.
            if ((new JSONObject(s)).getInt("status") == 1) {
                owner.owner.praiseCount++;
                String s1 = Integer.toString(owner.owner.praiseCount);
                owner.owner.praiseCountText.setText(s1);
                owner.owner.likeButton.setBackgroundResource(R.drawable.praise_sel);
                owner.owner.praised = true;
            }
        } catch (JSONException e) {
            Logger.debug("Error in Praise");
        }
    }

    @Override
    public void onError(Throwable throwable, boolean flag) {
        Logger.debug((new StringBuilder()).append("error").append(throwable.toString()).toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException requesterror) {
        Logger.debug((new StringBuilder()).append("cancel").append(requesterror.toString()).toString());
    }

    @Override
    public void onFinished() {
    }
}
