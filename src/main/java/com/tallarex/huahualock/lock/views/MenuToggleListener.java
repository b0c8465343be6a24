/*
 * Handles a like tap: it refreshes the watermark, sends a like only if the content is not yet
 * praised, hides verticalText when it exists, and then always notifies onLikeClickListener.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class MenuToggleListener implements View.OnClickListener {
    private final LockScreenView2 lockView;

    MenuToggleListener(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public void onClick(View v) {
        lockView.updateWatermark();
        if (!lockView.content.isPraised()) {
            lockView.sendLike();
        }
        if (lockView.verticalText != null) {
            lockView.verticalText.setVisibility(View.INVISIBLE);
        }
        lockView.onLikeClickListener.onLikeClick(v);
    }
}
