/*
 * Toggles the WeChat binding on click. If ThirdBindActivity's wxBound flag is false it starts
 * authorization; otherwise it asks the user to confirm unbinding.
 */
package com.tallarex.huahualock.login;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class WeixinBindClickListener implements View.OnClickListener {
    final ThirdBindActivity activity;

    WeixinBindClickListener(ThirdBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (!this.activity.wxBound) {
            this.activity.verifyOauth(SHARE_MEDIA.WEIXIN);

        } else {
            this.activity.showUnbindDialog(SHARE_MEDIA.WEIXIN);
        }
    }
}
