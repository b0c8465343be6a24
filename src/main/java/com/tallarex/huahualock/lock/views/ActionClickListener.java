/*
 * Forwards every click on the view it is attached to onward to the lock view's
 * onPeiciClickListener, whichever view was clicked.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    private final LockScreenView2 lockView;

    ActionClickListener(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public void onClick(View v) {
        lockView.onPeiciClickListener.onPeiciClick();
    }
}
