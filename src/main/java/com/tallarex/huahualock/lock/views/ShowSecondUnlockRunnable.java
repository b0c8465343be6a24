/*
 * Starts the settings-page unlock: it hides the lock views, moves the card back and shows the page
 * with a SecondUnlockCallback that finishes the unlock.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class ShowSecondUnlockRunnable implements Runnable {

    final LockScreenView host;

    ShowSecondUnlockRunnable(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void run() {

        host.hideViews();
        host.cardView.smoothBack();
        host.settingsPage.setVisibility(View.VISIBLE);
        host.settingsPage.setOnUnlockListener(new SecondUnlockCallback(this));
    }
}
