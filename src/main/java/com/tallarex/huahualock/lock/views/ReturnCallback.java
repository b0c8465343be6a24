/*
 * After a share, it restores the card's vertical text, calls onShareDone and starts unlocking, so
 * a stored launch Intent runs once the user unlocks.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class ReturnCallback implements SharePanelView.ShareAction2 {

    final LockScreenView host;

    ReturnCallback(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onShare() {
        host.cardView.setVerticalTV(View.VISIBLE);
        host.onShareDone();

        host.unlock();

    }
}
