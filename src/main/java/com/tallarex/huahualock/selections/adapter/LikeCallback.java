/*
 * Handles the server reply to a like request sent by LikeClickListener, reaching the adapter, the
 * position and the holder through that listener. Only a JSON reply with status 1 changes anything;
 * errors, cancellations and unparsable replies are just logged.
 */
package com.tallarex.huahualock.selections.adapter;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import org.xutils.common.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class LikeCallback implements Callback.CommonCallback<String> {
    final LikeClickListener listener;

    LikeCallback(LikeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        Logger.log("success NUMBER 2" + result);
        try {
            JSONObject obj = new JSONObject(result);
            // On status 1 the count is read from the item, raised by one, shown and written back,
            // so "12" becomes 13. userPraised is set to the current time, so any later bind sees a
            // value other than "0" and keeps the button disabled.
            if (obj.getInt("status") == 1) {
                int count = AppUtils.parseDigitsToInt(listener.adapter.wallpapers.get(listener.position).praisedNum);
                listener.holder.countText.setText(Integer.toString(++count));
                listener.holder.praiseButton.setBackgroundResource(R.drawable.like_sel);
                listener.holder.praiseButton.setClickable(false);
                listener.adapter.wallpapers.get(listener.position).praisedNum = String.valueOf(count);
                listener.adapter.wallpapers.get(listener.position).userPraised = String.valueOf(System.currentTimeMillis());
            }
        } catch (JSONException e) {
            Logger.log("Error in Praise");
        }
    }

    @Override
    public void onError(Throwable error, boolean cancelled) {
        Logger.log("error" + error.toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException error) {
        Logger.log("cancel" + error.toString());
    }

    @Override
    public void onFinished() {

    }
}
