/*
 * Listener for the positive button of GuideView's settings dialog. It does nothing itself, and the
 * dialog closes on the click as AlertDialog buttons do.
 */
package com.tallarex.huahualock.main;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener{
    final GuideView owner;

    DismissDialogClickListener(GuideView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
