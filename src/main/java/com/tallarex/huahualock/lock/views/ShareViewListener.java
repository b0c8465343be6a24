/*
 * Bridges a ShareView share event to the owning panel's shareClickListener after logging, so that
 * listener must already be set.
 */
package com.tallarex.huahualock.lock.views;

import com.tallarex.huahualock.utils.Logger;

class ShareViewListener implements ShareView.ShareListener {
    private final SharePanelView sharePanel;

    ShareViewListener(SharePanelView sharePanel2) {
        this.sharePanel = sharePanel2;
    }

    @Override
    public void onShare() {
        Logger.log("share to");
        sharePanel.shareClickListener.onShare();
    }
}
