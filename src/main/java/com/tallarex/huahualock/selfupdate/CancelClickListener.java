/*
 * Handles the negative button of the update dialog by doing nothing, so the click only closes the
 * dialog.
 */
package com.tallarex.huahualock.selfupdate;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final SelfUpdateManager manager;

    CancelClickListener(SelfUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
