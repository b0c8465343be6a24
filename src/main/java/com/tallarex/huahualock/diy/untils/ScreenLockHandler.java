/*
 * Handler bound to the looper of the thread that creates it; it ignores the message contents and
 * calls updateTimeDate for every message, including ClockTimerTask's ticks.
 */
package com.tallarex.huahualock.diy.untils;

import android.os.Handler;
import android.os.Message;

/**
 * Every message from the clock task refreshes the time and date of the page.
 */
class ScreenLockHandler extends Handler {
    final ScreenLockView view;

    ScreenLockHandler(ScreenLockView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        view.updateTimeDate();
    }
}
