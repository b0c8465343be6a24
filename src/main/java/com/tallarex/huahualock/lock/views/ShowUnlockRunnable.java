/*
 * Starts the mainPage unlock after hiding the lock views and moving the card back. Its
 * UnlockCallback finishes the unlock and starts any stored launch Intent.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class ShowUnlockRunnable implements Runnable {

    final LockScreenView host;

    ShowUnlockRunnable(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void run() {

        host.hideViews();
        host.cardView.smoothBack();
        host.mainPage.setVisibility(View.VISIBLE);
        host.mainPage.setOnUnlockListener(new UnlockCallback(this));
    }
}
