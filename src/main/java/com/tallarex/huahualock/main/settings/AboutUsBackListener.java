package com.tallarex.huahualock.main.settings;

import android.view.View;

/**
 * Handle back button press on "About Us".
 */
class AboutUsBackListener implements View.OnClickListener {

	/**
	 * Back only finishes the About Us activity; no result is set.
	 */
	final AboutUsActivity activity;

	AboutUsBackListener(AboutUsActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
