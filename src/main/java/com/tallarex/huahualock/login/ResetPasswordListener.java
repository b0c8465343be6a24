/*
 * Handles the server reply to a password reset sent from RegisterActivity. Status "1" toasts
 * success, then opens ProfileActivity and closes the current screen; any other status toasts
 * failure and keeps the screen. Parsing runs in a try block, so a malformed body or absent status
 * key is printed and ignored, and because onError and onCancelled are empty, no feedback appears
 * in those cases.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;

import org.json.JSONObject;

import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

class ResetPasswordListener implements  org.xutils.common.Callback.CommonCallback<String>{
    final RegisterActivity activity ;
    ResetPasswordListener(RegisterActivity activity){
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
                AppUtils.showToast(activity, "密码重置成功", true, false);

                Intent i = new Intent( activity, ProfileActivity.class);
                activity.startActivity(i);
                activity.finish();
            } else{
                AppUtils.showToast(activity, "密码重置失败", true, false);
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
