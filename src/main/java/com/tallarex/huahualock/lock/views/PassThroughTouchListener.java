/*
 * Touch listener for LockMenuView that never consumes events, so the menu's own onTouchEvent still
 * decides each touch.
 */
package com.tallarex.huahualock.lock.views;

import android.view.MotionEvent;
import android.view.View;

class PassThroughTouchListener implements View.OnTouchListener {
		final LockMenuView menuView;

		PassThroughTouchListener(LockMenuView menuView) {
			this.menuView = menuView;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return false;
		}
	}
