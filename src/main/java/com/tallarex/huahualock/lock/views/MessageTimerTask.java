/*
 * Timer task that posts empty message 0 to the lock view's handler, so each tick's work runs off
 * the timer thread.
 */
package com.tallarex.huahualock.lock.views;

import java.util.TimerTask;

class MessageTimerTask extends TimerTask {
    private final LockScreenView2 lockView;

    MessageTimerTask(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public void run() {
        lockView.handler.sendEmptyMessage(0);
    }
}
