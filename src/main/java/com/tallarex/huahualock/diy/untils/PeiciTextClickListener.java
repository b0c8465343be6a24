/*
 * Click handler that calls peiciListener.onPeiciClick without passing the view; peiciListener must
 * be non-null when the caption is tapped.
 */
package com.tallarex.huahualock.diy.untils;

import android.view.View;

/**
 * Forwards a tap on the caption to the peici listener.
 */
class PeiciTextClickListener implements View.OnClickListener {
    final ScreenLockView view;

    PeiciTextClickListener(ScreenLockView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.peiciListener.onPeiciClick();
    }
}
