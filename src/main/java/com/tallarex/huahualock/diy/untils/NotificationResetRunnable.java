/*
 * Runnable that sets ringImage to VISIBLE and redDot to GONE on its ScreenLockView; because it
 * touches views, it must run on the UI thread.
 */
package com.tallarex.huahualock.diy.untils;

import android.view.View;

/**
 * setNotification(3): shows the bell without the red dot.
 */
class NotificationResetRunnable implements Runnable {
    final ScreenLockView view;

    NotificationResetRunnable(ScreenLockView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.ringImage.setVisibility(View.VISIBLE);
        view.redDot.setVisibility(View.GONE);
    }
}
