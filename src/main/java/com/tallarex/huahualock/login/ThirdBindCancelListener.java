/*
 * Handles a dialog button press on the binding screen by doing nothing beyond the dialog's own
 * handling.
 */
package com.tallarex.huahualock.login;

import android.content.DialogInterface;

class ThirdBindCancelListener implements DialogInterface.OnClickListener {
    final ThirdBindActivity activity;

    ThirdBindCancelListener(ThirdBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
