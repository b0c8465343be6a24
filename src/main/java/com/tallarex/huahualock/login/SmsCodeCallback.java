package com.tallarex.huahualock.login;

class SmsCodeCallback implements org.xutils.common.Callback.CommonCallback<String> {
    final RegisterActivity activity;

    SmsCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseInfo) {
        // The first send is read like the resend: the reply's "status", unparsable text shows no toast.
        new SendCodeListener(activity).onSuccess(responseInfo);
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
