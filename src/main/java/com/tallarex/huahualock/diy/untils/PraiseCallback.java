/*
 * xUtils string callback for the praise request; when the reply has status 1, it swaps the like
 * icon to suit the wallpaper's color and marks lockInfo as praised.
 */
package com.tallarex.huahualock.diy.untils;

import android.graphics.Color;
import android.text.TextUtils;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Reply of the praise request: {"status":1} shows the liked icon and marks the wallpaper praised.
 */
class PraiseCallback implements Callback.CommonCallback<String> {
    final ScreenLockView view;

    PraiseCallback(ScreenLockView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(String result) {
        Logger.log("prised back=" + result);
        try {
            // optInt gives 0 for a missing status, so any reply without status 1 leaves both the
            // icon and the praised flag unchanged.
            if (new JSONObject(result).optInt("status") == 1) {
                String color = view.lockInfo.getColor();
                // An empty color or pure white uses the prebuilt shadowed icon; any other color,
                // such as "#FF3366", tints the black icon with that color.
                if (TextUtils.isEmpty(color) || Color.parseColor(color) == Color.WHITE) {
                    view.likeImage.setImageResource(R.drawable.bj_like_shadow);
                } else {
                    view.likeImage.setImageBitmap(AppUtils.createTintedBitmap(view.context,
                            R.drawable.bj_like_black, Color.parseColor(color)));
                }
                view.lockInfo.setPraised(true);
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed is only logged; errors, cancellation and completion
            // have empty handlers too.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
