/*
 * When a popup window closes, this resets the preview view's vertical text by calling
 * setVerticalTV(0) on the preview view.
 */
package com.tallarex.huahualock.lock;

import android.widget.PopupWindow;

class PreViewDismissListener
    implements PopupWindow.OnDismissListener {

    final PreViewActivity activity;

    PreViewDismissListener(PreViewActivity previewactivity) {
        activity = previewactivity;
    }

    @Override
    public void onDismiss() {
        activity.previewView.setVerticalTV(0);
    }
}
