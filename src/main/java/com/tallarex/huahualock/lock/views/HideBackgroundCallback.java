/*
 * Closes the notification page. It hides backView, detaches and recycles the blurred bitmap that
 * BackgroundShowCallback set, then restores the lock views.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

//通知页返回时调用
class HideBackgroundCallback implements NotificationView.BackPressedListener {
    final ScreenLockView outer;

    HideBackgroundCallback(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onBack() {
    	outer.backView.setVisibility(View.GONE);
		// The background is detached before the bitmap is recycled, so the view never draws a
		// freed bitmap.
		outer.backView.setBackGroud(null);//清空背景
		outer.blurredBackground.recycle();//释放位图
		outer.blurredBackground=null;
        outer.showLockViews();//重新显示锁屏控件
    }
}
