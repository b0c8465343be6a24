/*
 * Weather-click listener for ScreenLockView whose handler is empty; it keeps the SelectLayout
 * reference, but weather taps do nothing.
 */
package com.tallarex.huahualock.diy;

import android.view.View;

import com.tallarex.huahualock.diy.untils.ScreenLockView;

class NoOpViewListenerTwo implements
ScreenLockView.OnWeatherClickListener {
	final SelectLayout layout;
	NoOpViewListenerTwo(SelectLayout selectlayout){
		super();
		layout = selectlayout;
	}
	@Override
	public void onWeatherClick(View view) {
		
	}

}
