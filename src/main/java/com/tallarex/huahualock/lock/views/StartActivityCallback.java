/*
 * On confirmed unlock, hides the lock through LockScreenManager, then starts the pending intent if
 * one is left. ClearPendingIntentCallback nulls that intent when back is pressed.
 */
package com.tallarex.huahualock.lock.views;

import com.tallarex.huahualock.lock.LockScreenManager;

//隐藏锁屏，并启动待打开的intent
class StartActivityCallback implements UnlockConfirmView.UnlockListener {
    final ScreenLockView outer;

    StartActivityCallback(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onUnlock() {
        LockScreenManager.getInstance(outer.context).hideLock();
        if (outer.pendingIntent != null) {
            outer.context.startActivity(outer.pendingIntent);
        }
    }
}
