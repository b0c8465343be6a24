/*
 * When its popup is dismissed, restores the lock views and sets the current page's vertical text
 * back with setVerticalTV(0).
 */
package com.tallarex.huahualock.lock.views;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ScreenLockView outer;

    PopupDismissListener(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss() {
        outer.showLockViews();
        //回归竖排text
        outer.pages.get(outer.currentIndex % outer.wallpapers.size()).setVerticalTV(0);
    }
}
