/*
 * Bridges the timer thread to the UI: each tick sends empty message 0 to the view's handler, which
 * refreshes the clock.
 */
package com.tallarex.huahualock.diy.untils;

import java.util.TimerTask;

/**
 * Runs on the timer thread, so it only posts a message for the view's handler.
 */
class ClockTimerTask extends TimerTask {
    final ScreenLockView view;

    ClockTimerTask(ScreenLockView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.handler.sendEmptyMessage(0);
    }
}
