/*
 * Handles the negative button of the logout confirmation dialog. It does nothing, so the dialog
 * just closes and login data stays untouched.
 */
package com.tallarex.huahualock.login;

import android.content.DialogInterface;

class CancelLogoutListener implements DialogInterface.OnClickListener {
    final ProfileClickListener owner;

    CancelLogoutListener(ProfileClickListener profileClickListener) {
        owner = profileClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //何也不做
    }
}
