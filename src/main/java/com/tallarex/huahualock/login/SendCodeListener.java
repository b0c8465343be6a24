/*
 * Reports the result of a verification-code request for RegisterActivity: status "1" toasts that
 * the code was sent, and any other value toasts failure. Nothing else in the activity changes, so
 * retry timing and input state are left to it; parse errors are only printed, and network errors
 * or cancellation show no message.
 */
package com.tallarex.huahualock.login;

import org.json.JSONObject;

import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

class SendCodeListener implements org.xutils.common.Callback.CommonCallback<String> {
    final RegisterActivity activity ;
    SendCodeListener(RegisterActivity autoActivity){
        activity = autoActivity;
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
                AppUtils.showToast(activity, "验证码发送成功",true,false);
            }else{
                AppUtils.showToast(activity,"验证码发送失败",true,false);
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
