/*
 * Hides the bell and red-dot images with GONE, but only when getAndroidSDKVersion reports above
 * 17; at 17 or lower it changes nothing.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class HideViewsRunnable implements Runnable {
    private final LockScreenView2 lockView;

    HideViewsRunnable(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public void run() {
        if (lockView.getAndroidSDKVersion() > 17) {
            lockView.bellImage.setVisibility(View.GONE);
            lockView.redDotImage.setVisibility(View.GONE);
        }

    }
}
