/*
 * On SDK versions above 17, shows the bell image and hides the red-dot image with GONE; at 17 or
 * lower it changes nothing.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class ShowHideViewsRunnable implements Runnable {
    private final LockScreenView2 lockView;

    ShowHideViewsRunnable(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public void run() {
        if (lockView.getAndroidSDKVersion() > 17) {
            lockView.bellImage.setVisibility(View.VISIBLE);
            lockView.redDotImage.setVisibility(View.GONE);
        }
    }
}
