/*
 * Back on the pattern page drops the pending launch intent, restores the default views and slides
 * the card back; resetViews already hides the pattern page.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class SecondBackClickListener implements LockPatternView.BackClickListener {
    final LockScreenView owner;

    SecondBackClickListener(LockScreenView lockScreenView) {
        this.owner = lockScreenView;
    }

    @Override
    public void onBackClick() {
        this.owner.launchIntent = null;
        this.owner.resetViews();
        this.owner.settingsPage.setVisibility(View.GONE);
        this.owner.refresh();
    }
}
