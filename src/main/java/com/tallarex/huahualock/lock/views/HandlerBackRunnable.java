/*
 * Posted task that logs and then moves the lock screen's card view back with smoothBack.
 */
package com.tallarex.huahualock.lock.views;

import com.tallarex.huahualock.utils.Logger;

class HandlerBackRunnable implements Runnable {

    final LockScreenView host;

    HandlerBackRunnable(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void run() {

        Logger.log("handler to back");
        host.cardView.smoothBack();
    }
}
