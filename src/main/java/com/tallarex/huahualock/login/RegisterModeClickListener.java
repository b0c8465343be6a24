/*
 * Verification-code button handler: in find-password mode it calls sendVerifyCode, and in every
 * other mode it calls resendVerifyCode.
 */
package com.tallarex.huahualock.login;

import android.view.View;

class RegisterModeClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterModeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.findPwdMode) {
            activity.resendVerifyCode();
        } else {
            activity.sendVerifyCode();
        }
    }
}
