/*
 * Handles the confirm view's back button. It discards the pending intent, so a later
 * StartActivityCallback.onUnlock starts no activity, then shows the lock views again.
 */
package com.tallarex.huahualock.lock.views;

//返回：清除待打开的intent并重新显示锁屏界面
class ClearPendingIntentCallback implements UnlockConfirmView.BackClickListener {
    final ScreenLockView outer;

    ClearPendingIntentCallback(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onBackClick() {
        outer.pendingIntent = null;

        outer.showLockViews();
    }

}
