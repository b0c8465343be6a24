/*
 * Runs the steps LockPasswordView posts with delays: code 0 puts the message's string in the hint,
 * 1 restores the input prompt and calls the back listener, and 2 clears the typed digits.
 */
package com.tallarex.huahualock.lock.views;

import android.os.Handler;
import android.os.Message;

class PasswordHandler extends Handler {
    private final LockPasswordView lockView;

    PasswordHandler(LockPasswordView lockPasswordView) {
        lockView = lockPasswordView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            lockView.passwordText.setText((String) msg.obj);
        } else if (1 == msg.what) {

            lockView.showInputHint();
            lockView.backClickListener.onBackClick();
        } else if (2 == msg.what) {
            lockView.clearInput();
        }
    }
}
