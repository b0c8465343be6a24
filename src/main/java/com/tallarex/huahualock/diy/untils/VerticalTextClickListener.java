/*
 * Click handler for the vertical caption that, like PeiciTextClickListener, calls
 * peiciListener.onPeiciClick and ignores the tapped view; the listener must be set.
 */
package com.tallarex.huahualock.diy.untils;

import android.view.View;

/**
 * Forwards a tap on the vertical caption (style three) to the peici listener.
 */
class VerticalTextClickListener implements View.OnClickListener {
    final ScreenLockView view;

    VerticalTextClickListener(ScreenLockView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.peiciListener.onPeiciClick();
    }
}
