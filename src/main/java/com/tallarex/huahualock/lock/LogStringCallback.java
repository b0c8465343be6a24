/*
 * xUtils string callback that logs the response body on success. Errors, cancellation and
 * completion do nothing, so failed requests leave no log here.
 */
package com.tallarex.huahualock.lock;

import com.tallarex.huahualock.utils.Logger;

import org.xutils.common.Callback;

class LogStringCallback implements Callback.CommonCallback<String> {

    final MainActivity activity;

    LogStringCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        Logger.log(t);
    }

    @Override
    public void onError(Throwable error, boolean retry) {

    }

    @Override
    public void onCancelled(Callback.CancelledException error) {

    }

    @Override
    public void onFinished() {

    }
}
