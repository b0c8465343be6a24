package com.tallarex.huahualock.lock.views;

import android.os.Handler;
import android.os.Message;

import com.tallarex.huahualock.R;

/**
 * Code 0 restores the prompt for the stored pattern, 1 asks the user to draw again, and 2 closes
 * through the back listener, which must be set.
 */
class PatternHandler extends Handler {
    private final LockPatternView lockView;

    PatternHandler(LockPatternView lockPatternView) {
        lockView = lockPatternView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (0 == msg.what)
            lockView.tipText.setText(R.string.pattern_draw_old);
        else if (1 == msg.what)
            lockView.tipText.setText(R.string.pattern_draw_again);
        else if (2 == msg.what) {
            lockView.backClickListener.onBackClick();
        }
    }
}
