/*
 * Handles the reply to a password reset that reports why it failed. Status "1" starts
 * LoginActivity, toasts success and finishes RegisterActivity; three negative codes each get their
 * own toast and keep the form open. Parsing runs in a try block, so a malformed body is printed
 * and ignored, and network errors or cancellation show nothing.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;

import org.json.JSONObject;

import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

class ResetPasswordStatusListener implements org.xutils.common.Callback.CommonCallback<String>{
    final RegisterActivity activity ;
    ResetPasswordStatusListener(RegisterActivity activity){
        this.activity = activity ;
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

                AppUtils.showToast(activity,"密码重置成功，请重新登录",true,false);
                activity.finish();
            } else if (json.get("status").toString().equals("-1")) {
                AppUtils.showToast(activity,"手机号无效",true,false);
            } else if (json.get("status").toString().equals("-2")) {
                AppUtils.showToast(activity,"验证码错误",true,false);
            } else if (json.get("status").toString().equals("-3")) {
                AppUtils.showToast(activity, "新密码与原密码一致",true,false);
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
