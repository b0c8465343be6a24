/*
 * Passes each click straight to the lock view's onWeatherClickListener, handing over the clicked
 * view unchanged.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class ClickDelegateListener implements View.OnClickListener {
    private final LockScreenView2 lockView;

    ClickDelegateListener(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public void onClick(View v) {
        lockView.onWeatherClickListener.onWeatherClick(v);
    }
}
