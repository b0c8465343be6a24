package com.tallarex.huahualock.lock;

import com.tallarex.huahualock.utils.Logger;

import java.io.File;

/**
 * Logs the downloaded file's name, or "null", followed by a success line. Transport failures are
 * logged as well.
 */
class LogFileCallback implements b.b.b.a_2.e<File> {

    final MainActivity activity;

    LogFileCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(File t) {
        if (t == null) {
            Logger.log("null");
        } else {
            Logger.log(t.getName());
        }
        Logger.log("success");
    }

    @Override
    public void a(Throwable error, boolean retry) {
        Logger.log(error.toString());
    }

    @Override
    public void a(b.b.b.a_2.d error) {

    }

    @Override
    public void a() {

    }
}
