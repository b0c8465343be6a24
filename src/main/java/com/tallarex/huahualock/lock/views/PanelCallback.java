/*
 * Forwards the panel's lock event to the host's unlock, which starts the unlock flow.
 */
package com.tallarex.huahualock.lock.views;

class PanelCallback implements LockScreenView2.OnLockListener {

    final LockScreenView host;

    PanelCallback(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onLock() {

        host.unlock();
    }
}
