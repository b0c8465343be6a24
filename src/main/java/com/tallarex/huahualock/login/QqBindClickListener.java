/*
 * Toggles the QQ binding on click. If ThirdBindActivity's qqBound flag is false it starts
 * authorization; otherwise it asks the user to confirm unbinding.
 */
package com.tallarex.huahualock.login;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class QqBindClickListener implements View.OnClickListener {
    final ThirdBindActivity activity;

    QqBindClickListener(ThirdBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.qqBound) {
            this.activity.verifyOauth(SHARE_MEDIA.QQ);
        } else {
            this.activity.showUnbindDialog(SHARE_MEDIA.QQ);
        }
    }
}
