/*
 * Listener for the preview's peici clicks; onPeiciClick is empty, so these clicks do nothing.
 */
package com.tallarex.huahualock.lock;

import com.tallarex.huahualock.lock.views.LockScreenView2.OnPeiciClickListener;

class ViewCallback implements OnPeiciClickListener {
	final PreViewActivity activity;

	ViewCallback(PreViewActivity previewactivity) {
		activity = previewactivity;
	}

	@Override
	public void onPeiciClick() {
	}
}
