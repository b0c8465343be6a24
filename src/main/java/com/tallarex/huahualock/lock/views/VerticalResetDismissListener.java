/*
 * When the popup it is attached to closes, the card's vertical text becomes visible again; menu
 * action 4 is one place that hides it.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;
import android.widget.PopupWindow;

class VerticalResetDismissListener implements PopupWindow.OnDismissListener {

    final LockScreenView host;

    VerticalResetDismissListener(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onDismiss() {

        host.cardView.setVerticalTV(View.VISIBLE);
    }
}
