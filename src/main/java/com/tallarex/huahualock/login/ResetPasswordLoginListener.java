/*
 * Handles the reply to a password reset that should end at the login screen. Status "1" starts
 * LoginActivity, toasts that the reset worked and a new login is needed, and finishes
 * RegisterActivity; any other value toasts failure and keeps the form for another try. Malformed
 * JSON or a missing status key is caught and printed only, and network errors or cancellation show
 * nothing.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;

import org.json.JSONObject;

import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

class ResetPasswordLoginListener implements org.xutils.common.Callback.CommonCallback<String>{
    final RegisterActivity activity;
    ResetPasswordLoginListener(RegisterActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onSuccess(String s) {
        Logger.log(s);
        JSONObject json;
        try {
            json = new JSONObject(s);
            if (json.get("status").toString().equals("1")) {
                Intent i = new Intent(activity, LoginActivity.class);
                activity.startActivity(i);

                AppUtils.showToast(activity, "密码重置成功，请重新登录",true,false);
                activity.finish();
            } else {
                AppUtils.showToast(activity,"密码重置失败，请重新登录",true,false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b) {

    }

    @Override
    public void onCancelled(org.xutils.common.Callback.CancelledException requestError) {

    }
}
