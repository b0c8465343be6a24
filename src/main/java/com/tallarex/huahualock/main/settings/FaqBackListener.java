package com.tallarex.huahualock.main.settings;

import android.view.View;

/**
 * Handle back button press on the FAQ page.
 */
class FaqBackListener implements View.OnClickListener {
	
	final FAQActivity activity;
	
	/**
	 * Back only finishes the FAQ page.
	 */
	FaqBackListener(FAQActivity cls) { activity = cls; }

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
