/*
 * sendPraise runs only while lockInfo is unpraised, and PraiseCallback sets the flag when the
 * server accepts, so later taps only reach likeListener, which is called on every tap.
 */
package com.tallarex.huahualock.diy.untils;

import android.view.View;

/**
 * Sends a praise only if the wallpaper is not praised yet, then forwards the click.
 */
class LikeImageClickListener implements View.OnClickListener {
    final ScreenLockView view;

    LikeImageClickListener(ScreenLockView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!view.lockInfo.isPraised()) {
            view.sendPraise();
        }
        view.likeListener.onLikeClick(v);
    }
}
