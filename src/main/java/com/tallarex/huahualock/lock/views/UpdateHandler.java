/*
 * Handler that calls refreshTime for every message it gets, whatever its what value, on the looper
 * of the thread that created it.
 */
package com.tallarex.huahualock.lock.views;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    private final LockScreenView2 lockView;

    UpdateHandler(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public void handleMessage(Message msg) {
        lockView.refreshTime();
    }
}
