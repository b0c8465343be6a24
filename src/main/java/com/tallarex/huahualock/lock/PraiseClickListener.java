/*
 * Toggles the activity's share popup when the like button is tapped. The popup's animation and
 * position depend on the layout type. A non-zero layout type saved in preferences overrides the
 * wallpaper's own layout.
 */
package com.tallarex.huahualock.lock;

import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.lock.views.LockScreenView2.OnLikeClickListener;

/**
 * 点赞
 *
 */
class PraiseClickListener implements OnLikeClickListener {
	final PreViewActivity activity;

	PraiseClickListener(PreViewActivity previewactivity) {
		activity = previewactivity;
	}

	@Override
	public void onLikeClick(View view) {
		com.umeng.analytics.MobclickAgent.onEvent(activity.getApplicationContext(), "clickPreViewPraise");
		
		// If the popup is already showing, the same tap closes it instead.
		if (!activity.sharePopup.isShowing()) {
			// A saved type of 0 means no override, so the wallpaper's layout is used instead.
			int i = PreferenceStore.getInstance().getLayoutParamsType(activity) != 0 ? PreferenceStore.getInstance().getLayoutParamsType(activity)
                    : activity.wallpaper.getLayout();
			if (i != 2) {
				activity.sharePopup.setAnimationStyle(R.style.PopupAnimation_layout3);
				// Gravity 17 is Gravity.CENTER, so the popup is centred on the root layout with no
				// offset.
				activity.sharePopup.showAtLocation(activity.rootLayout, 17, 0, 0);
			} else {
				activity.sharePopup.setAnimationStyle(R.style.PopupAnimation_layout2);
				// For layout 2 the popup is lifted by a tenth of the screen height, e.g. a 1920 px
				// tall screen gives a y offset of -192.
				activity.sharePopup.showAtLocation(activity.rootLayout, 17, 0,
                        (int) (-ScreenSize.height / 10F)
                );
			}
		} else {
			activity.sharePopup.dismiss();
		}
	}
	
}
