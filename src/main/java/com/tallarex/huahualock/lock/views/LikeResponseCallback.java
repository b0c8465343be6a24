package com.tallarex.huahualock.lock.views;

import android.graphics.Color;
import android.text.TextUtils;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Updates the like icon and the stored wallpaper from the like request's reply.
 */
class LikeResponseCallback implements b.b.b.a_2.e<String> {
    private final LockScreenView2 lockView;

    LikeResponseCallback(LockScreenView2 lockView) {
        this.lockView = lockView;
    }

    @Override
    public void a(b.b.b.a_2.d cancelled) {
    }

    @Override
    public void a(String responseInfo) {
        Logger.log("prised back=" + responseInfo);
        // The storage key is computed before the praise fields change below.
        String saveContentWithKey = lockView.wallpaperInfo.toString();
        try {
            JSONObject jSONObject = new JSONObject(responseInfo);
            // Only status 1 counts as success; optInt gives 0 when the field is missing, so that
            // path runs as a failure.
            if (jSONObject.optInt("status") == 1) {
                Logger.log(lockView.wallpaperInfo.getColor() + "color");
                // An empty colour or pure white (parseColor gives -1 for #FFFFFFFF) gets the
                // shadowed icon; any other colour tints the black icon.
                if (TextUtils.isEmpty(lockView.wallpaperInfo.getColor()) || Color.parseColor(lockView.wallpaperInfo.getColor()) == -1) {
                    lockView.likeImage.setImageResource(R.drawable.bj_like_shadow);
                    AppUtils.sendPraisedUpdate(lockView.context, lockView.wallpaperInfo.getId() + "", "1");
                } else {
                    lockView.likeImage.setImageBitmap(AppUtils.createTintedBitmap(lockView.context, R.drawable.bj_like_black, Color.parseColor(lockView.wallpaperInfo.getColor())));
                }
                lockView.wallpaperInfo.setPraised(true);
                lockView.wallpaperInfo.setPraiseCount(lockView.wallpaperInfo.getPraiseCount() + 1);
                // Stores the updated wallpaper under the key taken before the change.
                PreferenceStore.getInstance().saveContentWithKey(lockView.context, saveContentWithKey, lockView.wallpaperInfo);
                AppUtils.sendPraisedUpdate(lockView.context, lockView.wallpaperInfo.getId() + "", "1");
                // If this wallpaper is also the saved one, it is saved again so the saved copy
                // shows the new praise state.
                if (lockView.wallpaperInfo.isSameAs(PreferenceStore.getInstance().getSavedContent(lockView.context))) {
                    PreferenceStore.getInstance().saveContent(lockView.context, lockView.wallpaperInfo);
                }
                return;
            }
            // On failure the icon is tinted as not liked, but only when a colour is set.
            if (!TextUtils.isEmpty(lockView.wallpaperInfo.getColor())) {
                lockView.likeImage.setImageBitmap(AppUtils.createTintedBitmap(lockView.context, R.drawable.bj_unlike_black, Color.parseColor(lockView.wallpaperInfo.getColor())));
            }
        } catch (JSONException e) {
            // A malformed reply leaves the icon and the stored data unchanged.
            e.printStackTrace();
        }

    }

    @Override
    public void a() {
    }

    @Override
    public void a(Throwable th, boolean z) {
    }
}
