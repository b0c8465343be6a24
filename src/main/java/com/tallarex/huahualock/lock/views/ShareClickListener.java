/*
 * Opens the share popup centred on the lock view, with the wallpaper of the current page bound to
 * the share panel.
 */
package com.tallarex.huahualock.lock.views;

import android.view.Gravity;
import android.view.View;

class ShareClickListener implements LockScreenView2.OnLikeClickListener {
    final ScreenLockView.LockPagerAdapter adapter;

    ShareClickListener(ScreenLockView.LockPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLikeClick(View v) {
        adapter.outer.sharePanel.bindWork(adapter.outer.wallpapers.get(adapter.outer.currentIndex % adapter.outer.wallpapers.size()));
        adapter.outer.sharePopup.showAtLocation(adapter.outer, Gravity.CENTER, 0, 0);
    }
}
