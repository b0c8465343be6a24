package com.tallarex.huahualock.main.settings;

import android.view.View;

/**
 * Handle back button press on the feedback page.
 */
class FeedbackBackListener implements View.OnClickListener {
	
	final FeedbackActivity activity;
	
	/**
	 * Back only finishes the feedback page; nothing is sent.
	 */
	FeedbackBackListener(FeedbackActivity cls) { activity = cls; }

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
