/*
 * When the popup is dismissed, removes overlayView from profileLayout, both reached through the
 * activity of the held ProfileClickListener.
 */
package com.tallarex.huahualock.login;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ProfileClickListener holder;

    PopupDismissListener(ProfileClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss() {
        holder.activity.profileLayout.removeView(holder.activity.overlayView);
    }
}
