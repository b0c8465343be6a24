/*
 * Starts the update download through the manager when the user confirms the update dialog's
 * positive button.
 */
package com.tallarex.huahualock.selfupdate;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final SelfUpdateManager manager;

    ConfirmClickListener(SelfUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.startDownloadService();
    }
}
