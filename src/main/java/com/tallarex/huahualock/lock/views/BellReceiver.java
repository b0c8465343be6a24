/*
 * Listens for the bell broadcast and refreshes LockScreenView's bell indicator, then refreshes the
 * notification page when one is attached; bell values other than 1 and 3 change nothing.
 */
package com.tallarex.huahualock.lock.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives com.tallarex.bell from NotificationMonitor (bell 1 after a notification change, 3 after
 * clear all) and updates the bell's red dot, and after bell 1 the notification page.
 */
class BellReceiver extends BroadcastReceiver {

    final LockScreenView host;

    BellReceiver(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra reads as 0 and is ignored.
        int bell = intent.getIntExtra("bell", 0);
        if (bell == 1 || bell == 3) {
            host.updateNotifyState();
        }
        // After clear all the page has already emptied its own list, while the monitor's cache
        // empties only as the removals arrive.
        if (bell == 1 && host.lockPage != null) {
            // lockPage is null when no page is attached, so the refresh is skipped then.
            host.lockPage.refreshNotifications();
        }
    }
}
