/*
 * Handles the server reply to a like request for the lock view's current content. A JSON status of
 * 1 marks the content as liked: the like icon is redrawn, the praised flag and count are updated,
 * the stored wallpaper is rewritten, the lock paper is rewritten when it matches, and a praised
 * update is sent. Any other status only retints the icon with the unliked drawable, and only when
 * the content has a color.
 */
package com.tallarex.huahualock.lock.views;

import android.graphics.Color;
import android.text.TextUtils;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

class LikeResponseCallback implements Callback.CommonCallback<String> {
    private final LockScreenView2 lockView;

    LikeResponseCallback(LockScreenView2 lockView) {
        this.lockView = lockView;
    }

    /**
     * Errors, cancellation and finish are no-ops, so a failed request leaves the icon and the
     * content as they were.
     */
    @Override
    public void onCancelled(Callback.CancelledException cancelled) {
    }

    @Override
    public void onSuccess(String responseInfo) {
        Logger.log("prised back=" + responseInfo);
        // Captured before setPraised and setPraiseCount change the content, so replaceWallpaper
        // receives the pre-like string along with the updated object.
        String saveContentWithKey = lockView.content.toString();
        try {
            JSONObject jSONObject = new JSONObject(responseInfo);
            if (jSONObject.optInt("status") == 1) {
                Logger.log(lockView.content.getColor() + "color");
                // A parsed color of -1 is opaque white (0xFFFFFFFF), so white or no color uses the
                // shadow drawable instead of a tinted one.
                if (TextUtils.isEmpty(lockView.content.getColor()) || Color.parseColor(lockView.content.getColor()) == -1) {
                    lockView.likeImage.setImageResource(R.drawable.bj_like_shadow);
                } else {
                    lockView.likeImage.setImageBitmap(AppUtils.createTintedBitmap(lockView.context, R.drawable.bj_like_black, Color.parseColor(lockView.content.getColor())));
                }
                lockView.content.setPraised(true);
                // Example: a count of 41 becomes 42.
                lockView.content.setPraiseCount(lockView.content.getPraiseCount() + 1);
                PreferenceStore.getInstance().replaceWallpaper(lockView.context, saveContentWithKey, lockView.content);
                AppUtils.sendPraisedUpdate(lockView.context, lockView.content.getId() + "", "1");
                if (lockView.content.isSameAs(PreferenceStore.getInstance().getLockPaper(lockView.context))) {
                    PreferenceStore.getInstance().setLockPaper(lockView.context, lockView.content);
                }
                return;
            }
            if (!TextUtils.isEmpty(lockView.content.getColor())) {
                lockView.likeImage.setImageBitmap(AppUtils.createTintedBitmap(lockView.context, R.drawable.bj_unlike_black, Color.parseColor(lockView.content.getColor())));
            }
        } catch (JSONException e) {
            // Only JSON errors are caught here, so getColor must be empty or a string that
            // Color.parseColor accepts.
            e.printStackTrace();
        }

    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onError(Throwable th, boolean z) {
    }
}
