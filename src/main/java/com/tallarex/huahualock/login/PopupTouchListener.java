/*
 * Touch interceptor for the gender popup. It returns false, so it never consumes an event and the
 * popup handles every touch itself.
 */
package com.tallarex.huahualock.login;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final ProfileClickListener owner;
    PopupTouchListener(ProfileClickListener profileClickListener) {
        owner = profileClickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
