/*
 * Shows the lock views again whenever its popup is dismissed, leaving the page's vertical text as
 * it is.
 */
package com.tallarex.huahualock.lock.views;

import android.widget.PopupWindow;

class RefreshOnDismissListener implements PopupWindow.OnDismissListener {
    final ScreenLockView outer;

    RefreshOnDismissListener(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss() {
        outer.showLockViews();
    }
}
