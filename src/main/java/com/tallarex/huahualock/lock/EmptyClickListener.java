/*
 * A weather-click callback for the preview activity whose handler is empty, so taps on the
 * preview's weather area have no effect.
 */
package com.tallarex.huahualock.lock;

import android.view.View;

import com.tallarex.huahualock.lock.views.LockScreenView2.OnWeatherClickListener;

class EmptyClickListener implements OnWeatherClickListener {
	final PreViewActivity activity;

	EmptyClickListener(PreViewActivity previewactivity) {
		activity = previewactivity;
	}

	@Override
	public void onWeatherClick(View view) {
	}
}
