package com.tallarex.huahualock.main;

import android.view.View;

/**
 * Closes the float window activity when its close view is clicked.
 */
class FloatWindowCloseListener implements View.OnClickListener {
	final FloatWindowActivity activity;
	FloatWindowCloseListener(FloatWindowActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
