package com.tallarex.huahualock.login;

import android.widget.Toast;

import org.json.JSONObject;

import com.tallarex.huahualock.utils.Logger;

class SmsCodeCallback implements org.xutils.common.Callback.CommonCallback<String> {
    final RegisterActivity activity;

    SmsCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseInfo) {
        Logger.log(responseInfo);
        // Success is read from the reply's "status", as SendCodeListener does; unparsable text
        // shows no toast.
        try {
            if (new JSONObject(responseInfo).get("status").toString().equals("1")) {
                Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "验证码发送失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Network errors and cancellation show no toast, so the user gets no feedback in those cases.
     */
    @Override
    public void onError(Throwable error, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(org.xutils.common.Callback.CancelledException error) {
    }

    @Override
    public void onFinished() {
    }
}
