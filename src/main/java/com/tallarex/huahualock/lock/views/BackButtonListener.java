/*
 * On a back-image click, notifies the pattern view's back listener, which must be set, then clears
 * any drawn pattern.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    private final LockPatternView lockView;

    BackButtonListener(LockPatternView lockPatternView) {
        lockView = lockPatternView;
    }

    @Override
    public void onClick(View arg0) {
        lockView.backClickListener.onBackClick();
        lockView.resetPattern();
    }
}
