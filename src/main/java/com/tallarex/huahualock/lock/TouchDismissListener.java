/*
 * Closes the preview activity on any touch event and returns false, so the touch is not reported
 * as consumed.
 */
package com.tallarex.huahualock.lock;

import android.view.MotionEvent;
import android.view.View;

class TouchDismissListener implements View.OnTouchListener {
	final PreViewActivity activity;

	TouchDismissListener(PreViewActivity previewactivity) {
		activity = previewactivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		activity.finish();
		return false;
	}
}
