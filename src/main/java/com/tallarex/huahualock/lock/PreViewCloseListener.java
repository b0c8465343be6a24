/*
 * Share-panel action whose onShare callback resets the preview activity's view.
 */
package com.tallarex.huahualock.lock;

import com.tallarex.huahualock.lock.views.SharePanelView;

class PreViewCloseListener implements SharePanelView.ShareAction2 {

    final PreViewActivity activity;

    PreViewCloseListener(PreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare() {
        activity.resetView();
    }
}
