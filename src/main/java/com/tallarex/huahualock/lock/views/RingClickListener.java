/*
 * Logs each click and then forwards it to the lock view's onBellClickListener; the clicked view
 * itself is not passed on.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.utils.Logger;

class RingClickListener implements View.OnClickListener {
    private final LockScreenView2 lockView;

    RingClickListener(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public void onClick(View v) {
        Logger.log("ring click");
        lockView.onBellClickListener.onBellClick();
    }
}
