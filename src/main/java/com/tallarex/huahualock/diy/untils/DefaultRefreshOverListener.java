/*
 * Do-nothing OnRefreshOverListener created with its ScreenLockView; onRefreshOver has an empty
 * body.
 */
package com.tallarex.huahualock.diy.untils;

/**
 * The end of a wallpaper load is ignored.
 */
class DefaultRefreshOverListener implements ScreenLockView.OnRefreshOverListener {
    final ScreenLockView view;

    DefaultRefreshOverListener(ScreenLockView view) {
        this.view = view;
    }

    @Override
    public void onRefreshOver() {
    }
}
