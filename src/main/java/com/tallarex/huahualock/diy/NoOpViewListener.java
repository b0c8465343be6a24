/*
 * Like-click listener for ScreenLockView whose handler is empty, so like taps are accepted but
 * change nothing in SelectLayout.
 */
package com.tallarex.huahualock.diy;

import android.view.View;

import com.tallarex.huahualock.diy.untils.ScreenLockView;

class NoOpViewListener implements
ScreenLockView.OnLikeClickListener {
	final SelectLayout layout;
	NoOpViewListener(SelectLayout selectlayout){
		super();
		layout = selectlayout;
	}
	
	@Override
	public void onLikeClick(View view) {
		
	}
}
