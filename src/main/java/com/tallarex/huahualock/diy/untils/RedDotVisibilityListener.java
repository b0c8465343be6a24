/*
 * System UI visibility listener with an empty body, tied to a ScreenLockView, so registering it
 * changes nothing on the view.
 */
package com.tallarex.huahualock.diy.untils;

import android.view.View;

/**
 * System UI visibility changes leave the red dot as it is.
 */
class RedDotVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final ScreenLockView view;

    RedDotVisibilityListener(ScreenLockView view) {
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
    }
}
