/*
 * Finishes the unlock from the settings page's pattern view. It hides the lock screen and starts
 * the launch Intent a menu action left in host.host.launchIntent, if there is one. It then clears
 * that Intent so a later unlock does not start it again.
 */
package com.tallarex.huahualock.lock.views;

import com.tallarex.huahualock.lock.LockScreenManager;
import com.tallarex.huahualock.utils.Logger;

class SecondUnlockCallback implements LockPatternView.UnlockListener {

    final ShowSecondUnlockRunnable host;

    SecondUnlockCallback(ShowSecondUnlockRunnable host) {

        this.host = host;
    }

    @Override
    public void onUnlock() {

        LockScreenManager.getInstance(host.host.context).hideLock();
        if (host.host.launchIntent != null) {
            Logger.log("start activity");
            host.host.context.startActivity(host.host.launchIntent);
        } else {
            Logger.log("intent is null");
        }
        host.host.launchIntent = null;
    }
}
