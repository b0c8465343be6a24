/*
 * Logs the result of an xUtils file download. On success it logs the file's name, or "null" when
 * no file is given, then a success marker. On error it logs the error text, and cancellation and
 * completion do nothing.
 */
package com.tallarex.huahualock.lock;

import com.tallarex.huahualock.utils.Logger;

import java.io.File;

import org.xutils.common.Callback;

class LogFileCallback implements Callback.CommonCallback<File> {

    final MainActivity activity;

    LogFileCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File t) {
        if (t == null) {
            Logger.log("null");
        } else {
            Logger.log(t.getName());
        }
        Logger.log("success");
    }

    @Override
    public void onError(Throwable error, boolean retry) {
        Logger.log(error.toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException error) {

    }

    @Override
    public void onFinished() {

    }
}
