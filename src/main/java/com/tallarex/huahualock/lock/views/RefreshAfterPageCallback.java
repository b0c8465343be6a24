/*
 * On share, resets the current page's vertical text, takes a screenshot, then unlocks, so the
 * screenshot shows the text after the reset.
 */
package com.tallarex.huahualock.lock.views;

class RefreshAfterPageCallback implements SharePanelView.ShareAction2 {
    final ScreenLockView outer;

    RefreshAfterPageCallback(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onShare() {
        outer.pages.get(outer.currentIndex % outer.wallpapers.size()).setVerticalTV(0);
        outer.takeScreenshot();
        outer.handleUnlock();
    }

}
