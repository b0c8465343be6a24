/*
 * Finishes the unlock from mainPage's password view. It hides the lock screen and starts the
 * launch Intent stored by a menu action, if any. It then sets that Intent to null, so it runs only
 * once.
 */
package com.tallarex.huahualock.lock.views;

import com.tallarex.huahualock.lock.LockScreenManager;
import com.tallarex.huahualock.utils.Logger;

class UnlockCallback implements LockPasswordView.UnlockListener {

    final ShowUnlockRunnable host;

    UnlockCallback(ShowUnlockRunnable host) {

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
