/*
 * Runs the manager's user-facing actions on the thread whose Looper the handler is bound to.
 * CheckThread and handleUpdateResponse post message codes here, and each code maps to either
 * showing the update prompt or a message.
 */
package com.tallarex.huahualock.selfupdate;

import android.os.Handler;
import android.os.Message;

import com.tallarex.huahualock.R;

/**
 * Handler in self update manager
 * Will handle msg like notifications
 *
 */
class UpdateHandler2 extends Handler {
    final SelfUpdateManager manager;

    UpdateHandler2(SelfUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SelfUpdateManager.MSG_SHOW_UPDATE_DIALOG:
                manager.showUpdateDialog();
                break;
            // No showFeedback check is needed here, because showMessage itself does nothing unless
            // showFeedback is set.
            case SelfUpdateManager.MSG_NET_FAILURE:
                manager.showMessage(
                        manager.context,
                        manager.context.getString(R.string.selfupdate_net_connect_fail),
                        true,
                        false);
                break;
            // 没有sd卡
            case 1048580:
                manager.showMessage(
                        manager.context,
                        manager.context.getString(R.string.selfupdate_no_sd_card),
                        true,
                        false);
                break;
            // 已是最新版本
            case 65539:
                if (manager.showFeedback) {
                    manager.showMessage(
                            manager.context,
                            manager.context.getString(R.string.selfupdate_current_newest_version),
                            true,
                            false);

                }
                break;
        }
    }
}
