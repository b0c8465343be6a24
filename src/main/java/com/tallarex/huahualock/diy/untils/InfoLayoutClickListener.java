/*
 * Click handler that passes the tapped view straight to ScreenLockView's weatherListener; that
 * listener must be set before a tap because it is not null-checked.
 */
package com.tallarex.huahualock.diy.untils;

import android.view.View;

/**
 * Forwards a tap on the time and weather block to the weather listener.
 */
class InfoLayoutClickListener implements View.OnClickListener {
    final ScreenLockView view;

    InfoLayoutClickListener(ScreenLockView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.weatherListener.onWeatherClick(v);
    }
}
