/*
 * Handles the server reply to a registration request made from RegisterActivity. A reply whose
 * status field reads "1" opens LoginActivity, shows a success toast and closes the registration
 * screen; any other status shows a failure toast and leaves the screen open. Unparsable JSON or a
 * missing status key is caught and only printed, and network errors and cancellation do nothing.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;

import org.json.JSONObject;

import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

class RegisterResultListener implements org.xutils.common.Callback.CommonCallback<String>{
    final RegisterActivity activity;
    RegisterResultListener(RegisterActivity activity){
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
                Intent i = new Intent( activity, LoginActivity.class);
                activity.startActivity(i);

                AppUtils.showToast(activity,"注册成功，请登录",true,false);
                activity.finish();
            } else {
                AppUtils.showToast(activity,"注册未成功，请重新检查注册信息",true,false);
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
