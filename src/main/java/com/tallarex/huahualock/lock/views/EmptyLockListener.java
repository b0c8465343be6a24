/*
 * A refresh-over listener whose callback has an empty body, so a finished refresh triggers no
 * action here.
 */
package com.tallarex.huahualock.lock.views;

class EmptyLockListener implements LockScreenView2.OnRefreshOverListener {
    private final LockScreenView2 lockView;

    EmptyLockListener(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public void onRefreshOver() {
    }
}
