/*
 * When the popup it is attached to closes, the card's basic views return and then the lock screen
 * views are reset.
 */
package com.tallarex.huahualock.lock.views;

import android.widget.PopupWindow;

class PopupDismissResetListener implements PopupWindow.OnDismissListener {

    final LockScreenView host;

    PopupDismissResetListener(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onDismiss() {

        host.cardView.showBasicViews();
        host.resetViews();
    }
}
