/*
 * Handles the result of the OAuth step started by ThirdPartyLogin.authorize. On success it stores
 * the platform user id on the helper, starts a profile-info fetch for that id and logs in through
 * LoginProfileHelper with an empty second argument and the platform name. An empty id, an error, a
 * cancel or an exception thrown by login each close the hosting activity.
 */
package com.tallarex.huahualock.login;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.tallarex.huahualock.utils.Logger;

import java.util.Map;

class OauthVerifyListener implements UMAuthListener {
    final ThirdPartyLogin helper;
    OauthVerifyListener(ThirdPartyLogin helper){
        this.helper = helper;
    }
    @Override
    public void onComplete(SHARE_MEDIA type, int action, Map<String, String> data) {

        // WeChat supplies unionid and other platforms uid; if the key is absent the id is null and
        // the else branch runs.
        helper.userId = helper.getUserId(type, data);
        Logger.log("CALLBACK:doOauthVerify onComplete uid:" + helper.userId
                + "pf:" + type.toString());

        if (! TextUtils.isEmpty( helper.userId)) {
            helper.fetchPlatformInfo( helper.userId, type);
            try {
                // The platform-info fetch is started before login and runs independently of it.
                helper.loginApi.login( helper.userId, "", type.toString());
            } catch (Exception e) {
                Logger.logError("exception ..."+ e.toString());
                e.printStackTrace();
                ((Activity) helper.context).finish();
            }
        } else {
            Logger.log("授权失败...");
            ((Activity) helper.context).finish();
        }
    }

    @Override
    public void onError(SHARE_MEDIA type, int action, Throwable t) {
        // The cast requires the helper to have been built with an Activity context.
        Logger.log("授权失败");
        ((Activity) helper.context).finish();
    }

    @Override
    public void onCancel(SHARE_MEDIA type, int action) {
        Logger.log("授权取消");
        ((Activity) helper.context).finish();
    }
}
