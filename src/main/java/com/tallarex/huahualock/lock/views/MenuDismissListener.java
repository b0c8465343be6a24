/*
 * When the popup it is attached to closes, the lock screen views are reset first and then the card
 * view slides down.
 */
package com.tallarex.huahualock.lock.views;

import android.widget.PopupWindow;

import com.tallarex.huahualock.utils.Logger;

class MenuDismissListener implements PopupWindow.OnDismissListener {

    final LockScreenView host;

    MenuDismissListener(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onDismiss() {
        Logger.log("dismiss");
        host.resetViews();

        host.cardView.slideDown();
    }
}
