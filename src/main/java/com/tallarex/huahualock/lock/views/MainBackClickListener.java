/*
 * Back on the password page drops any pending launch intent, restores the lock screen's default
 * views and slides the card back.
 */
package com.tallarex.huahualock.lock.views;

class MainBackClickListener implements LockPasswordView.BackClickListener {
    final LockScreenView owner;

    MainBackClickListener(LockScreenView lockScreenView) {
        this.owner = lockScreenView;
    }

    @Override
    public void onBackClick() {
        this.owner.launchIntent = null;
        this.owner.resetViews();
        this.owner.refresh();
    }
}
