/*
 * Passes the unlock event from a page's lock view on to the screen lock's handleUnlock.
 */
package com.tallarex.huahualock.lock.views;

//锁屏页的解锁回调
class ActivityRefreshCallback implements LockScreenView2.OnLockListener {
    final ScreenLockView.PageAdapter outer;

    ActivityRefreshCallback(ScreenLockView.PageAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onLock() {
        outer.screenLock.handleUnlock();
    }

}
