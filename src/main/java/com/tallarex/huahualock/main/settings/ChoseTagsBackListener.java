package com.tallarex.huahualock.main.settings;

import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.utils.AppUtils;

/**
 * Go back to the main activity or the parent activity.
 */
class ChoseTagsBackListener implements View.OnClickListener {

	final ChoseWallpaperTagsActivity activity;

	ChoseTagsBackListener(ChoseWallpaperTagsActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		// The "back_btn" extra must be present. Without it getStringExtra returns null and the
		// equals call throws.
		if (activity.getIntent().getStringExtra("back_btn")
				.equals("normalStart")) {
			// There is no parent activity if we open the app normally.
			activity.showStartScreen();
			// First-run path: first launch is cleared, wallpapers are refreshed, and wifi-only
			// updating defaults to on.
			PreferenceStore.getInstance().setAppFirstOpen(activity.context, false);
			AppContext.getInstance().refreshWallpapers();
			PreferenceStore.getInstance().setOnlyUpdatePicInWifi(activity.context, true);
		} else {
			// The last update time is zeroed only on Wi-Fi. Otherwise the stored time is kept.
			if (AppUtils.isWifiConnected(activity.context)) {
				PreferenceStore.getInstance().setUpdateTime(activity.context, 0L);
			}
			activity.finish();
		}
	}
}
