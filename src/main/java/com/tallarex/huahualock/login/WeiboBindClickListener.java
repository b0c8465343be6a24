/*
 * Toggles the Weibo binding on click. If ThirdBindActivity's wbBound flag is false it starts
 * authorization; otherwise it asks the user to confirm unbinding.
 */
package com.tallarex.huahualock.login;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class WeiboBindClickListener implements View.OnClickListener {
    final ThirdBindActivity activity;

    WeiboBindClickListener(ThirdBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.wbBound) {
            this.activity.verifyOauth(SHARE_MEDIA.SINA);
        } else {
            this.activity.showUnbindDialog(SHARE_MEDIA.SINA);
        }
    }
}
