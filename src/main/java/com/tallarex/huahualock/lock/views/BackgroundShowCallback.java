/*
 * Opens the notification page when the bell on a page is tapped. It updates the current page's
 * notification state and clears the monitor's bell flag. It then hides the lock elements and shows
 * backView over a blurred background.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.main.NotificationMonitor;

//点击铃铛：显示通知页
class BackgroundShowCallback implements LockScreenView2.OnBellClickListener {
    final ScreenLockView.PageAdapter outer;

    BackgroundShowCallback(ScreenLockView.PageAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onBellClick() {

        // The page index is currentIndex modulo the wallpaper count, so a pager position past the
        // end wraps around: position 7 with 5 wallpapers picks page 2.
        outer.screenLock.pages.get(outer.screenLock.currentIndex % outer.screenLock.wallpapers.size()).updateNotification(3);

        //暂停监听
        if(NotificationMonitor.getInstance()!=null){
			NotificationMonitor.getInstance().bellOn=false;
		}
        outer.screenLock.hideAllForUnlock();//隐藏界面上的锁屏元件
        // This call fills blurredBackground, which the next line hands to backView, so it must run
        // first.
        outer.screenLock.captureBlurredBackground();
        outer.screenLock.backView.setBackGroud(outer.screenLock.blurredBackground);//设置模糊背景
        outer.screenLock.backView.setVisibility(View.VISIBLE);//让notificationview可见
    }

}
