/*
 * Confirms an unbind from the dialog: pressing the button calls ThirdBindActivity.unbindOauth for
 * the platform chosen when the dialog was built.
 */
package com.tallarex.huahualock.login;

import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ThirdUnbindConfirmListener implements DialogInterface.OnClickListener {
    final SHARE_MEDIA platform;
    final ThirdBindActivity activity;

    ThirdUnbindConfirmListener(ThirdBindActivity activity, SHARE_MEDIA platform) {
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.unbindOauth(this.platform);
    }
}
