/*
 * Makes both the bell and red-dot images visible, but only when getAndroidSDKVersion reports above
 * 17; otherwise nothing happens.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class ShowViewsRunnable implements Runnable {
    private final LockScreenView2 lockView;

    ShowViewsRunnable(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public void run() {
        if (lockView.getAndroidSDKVersion() > 17) {
            lockView.bellImage.setVisibility(View.VISIBLE);
            lockView.redDotImage.setVisibility(View.VISIBLE);
        }

    }
}
