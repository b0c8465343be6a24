/*
 * On popup dismissal, only sets the current page's vertical text back with setVerticalTV(0). It
 * does not show the lock views again.
 */
package com.tallarex.huahualock.lock.views;

import android.widget.PopupWindow;

class ResetVerticalTextOnDismiss implements PopupWindow.OnDismissListener {
    final ScreenLockView outer;

    ResetVerticalTextOnDismiss(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss() {
        outer.pages.get(outer.currentIndex % outer.wallpapers.size()).setVerticalTV(0);
    }
}
