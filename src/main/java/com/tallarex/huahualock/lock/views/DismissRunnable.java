/*
 * Posted task that closes the lock screen's toast popup when it runs.
 */
package com.tallarex.huahualock.lock.views;

class DismissRunnable implements Runnable {

    final LockScreenView host;

    DismissRunnable(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void run() {

        host.toastPopup.dismiss();
    }
}
