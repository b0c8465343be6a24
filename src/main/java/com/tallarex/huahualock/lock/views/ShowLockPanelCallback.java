/*
 * On a bell tap, it updates the card's notification state and clears the monitor's bellOn flag
 * when a monitor instance exists. It then shows lockPage with refreshed notifications over a new
 * blurred background.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.main.NotificationMonitor;

class ShowLockPanelCallback implements LockScreenView2.OnBellClickListener {

    final LockScreenView host;

    ShowLockPanelCallback(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onBellClick() {

        host.cardView.updateNotification(3);
        if (NotificationMonitor.getInstance() != null)
            NotificationMonitor.getInstance().bellOn = false;
        host.hideViews();
        // captureBlur runs before setBackGroud, so the page receives the bitmap just captured.
        host.captureBlur();
        host.lockPage.refreshNotifications();
        host.lockPage.setBackGroud(host.blurredBackground);
        host.lockPage.setVisibility(View.VISIBLE);
    }
}
