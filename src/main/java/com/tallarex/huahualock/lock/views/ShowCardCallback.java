/*
 * Opens the peici input panel when a page's peici is clicked. It hides the lock elements, captures
 * a blurred background and shows timerView over it. ShareResultCallback or ShareSuccessCallback
 * later releases that bitmap.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

//点击配词时的回调
class ShowCardCallback implements LockScreenView2.OnPeiciClickListener {
	final ScreenLockView.PageAdapter outer;

	ShowCardCallback(ScreenLockView.PageAdapter outer) {
		this.outer = outer;
	}

	@Override
	public void onPeiciClick() {
		outer.screenLock.hideAllForUnlock();//隐藏界面上的锁屏元件
		// This fills blurredBackground, which the next line reads, so the order matters.
		outer.screenLock.captureBlurredBackground();
		outer.screenLock.timerView.setBackGroud(outer.screenLock.blurredBackground);//设置模糊背景
		outer.screenLock.timerView.setVisibility(View.VISIBLE);//让timerview可见
	}

}
