/*
 * Back on the notification page hides it, clears its background and recycles the shared blurred
 * bitmap, so resetViews then finds the field null and skips recycling.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class NotificationBackListener implements NotificationView.BackPressedListener {
    final LockScreenView owner;

    NotificationBackListener(LockScreenView lockScreenView) {
        this.owner = lockScreenView;
    }

    @Override
    public void onBack() {
        this.owner.lockPage.setVisibility(View.GONE);
        this.owner.lockPage.setBackGroud(null);
        this.owner.blurredBackground.recycle();
        this.owner.blurredBackground = null;
        this.owner.resetViews();
    }
}
