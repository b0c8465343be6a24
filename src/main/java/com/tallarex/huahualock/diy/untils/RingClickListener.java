/*
 * Click handler for the bell that calls bellListener.onBellClick when one is set; otherwise the
 * tap has no effect.
 */
package com.tallarex.huahualock.diy.untils;

import android.view.View;

/**
 * Forwards a bell tap; the DIY preview sets no bell listener.
 */
class RingClickListener implements View.OnClickListener {
    final ScreenLockView view;

    RingClickListener(ScreenLockView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.bellListener != null) {
            view.bellListener.onBellClick();
        }
    }
}
