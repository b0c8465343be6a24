/*
 * Runnable that sets both ringImage and redDot of its ScreenLockView to GONE, which removes their
 * space from the layout; it must run on the UI thread.
 */
package com.tallarex.huahualock.diy.untils;

import android.view.View;

/**
 * setNotification(2): hides the bell and the red dot.
 */
class NotificationStateRunnable implements Runnable {
    final ScreenLockView view;

    NotificationStateRunnable(ScreenLockView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.ringImage.setVisibility(View.GONE);
        view.redDot.setVisibility(View.GONE);
    }
}
