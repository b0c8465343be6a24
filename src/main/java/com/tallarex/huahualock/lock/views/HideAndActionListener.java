/*
 * On click, hides the clicked view with GONE, which also frees its layout space, and then notifies
 * the lock view's onPeiciClickListener.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class HideAndActionListener implements View.OnClickListener {
    private final LockScreenView2 lockView;

    HideAndActionListener(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        lockView.onPeiciClickListener.onPeiciClick();
    }
}
