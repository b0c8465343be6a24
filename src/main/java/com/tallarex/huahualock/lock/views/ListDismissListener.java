/*
 * When the popup it is attached to closes, the card view's basic views are shown again.
 */
package com.tallarex.huahualock.lock.views;

import android.widget.PopupWindow;

class ListDismissListener implements PopupWindow.OnDismissListener {

    final LockScreenView host;

    ListDismissListener(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onDismiss() {

        host.cardView.showBasicViews();
    }
}
