package com.tallarex.huahualock.login;

import android.widget.Toast;

import com.tallarex.huahualock.utils.Logger;

class SmsCodeCallback implements b.b.b.a_2.e<String> {
    final RegisterActivity activity;

    SmsCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String responseInfo) {
        Logger.log(responseInfo);
        Logger.log(responseInfo.charAt(10) + "");
        // Success is read from the eleventh character of the raw reply. A reply shorter than 11
        // characters throws StringIndexOutOfBoundsException.
        if (responseInfo.charAt(10) == '1') {
            Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "验证码发送失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Network errors and cancellation show no toast, so the user gets no feedback in those cases.
     */
    @Override
    public void a(Throwable error, boolean isOnCallback) {
    }

    @Override
    public void a(b.b.b.a_2.d error) {
    }

    @Override
    public void a() {
    }
}
