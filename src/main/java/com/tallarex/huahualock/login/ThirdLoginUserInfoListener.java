/*
 * Receives profile info fetched from a third-party platform after login. It hands that info, with
 * the uid captured when the listener was made, to the helper's loginApi: first
 * prepareSocialProfile, then updateProfile with the platform's name. A null info map, errors and
 * cancellation do nothing.
 */
package com.tallarex.huahualock.login;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.tallarex.huahualock.utils.Logger;

import java.util.Map;

class ThirdLoginUserInfoListener implements UMAuthListener {
    final ThirdPartyLogin helper;
    final String uid;

    ThirdLoginUserInfoListener(ThirdPartyLogin helper, String uid) {
        this.helper = helper;
        this.uid = uid;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> stringStringMap) {
        if (stringStringMap != null) {
            Logger.log("CALLBACK:getUserInfo onComplete uid:" + this.uid + "info:" + stringStringMap.toString());
            this.helper.loginApi.prepareSocialProfile(platform, this.uid, stringStringMap);
            this.helper.loginApi.updateProfile(platform.toString());
        }

    }

    @Override
    public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int i) {

    }
}
