package com.tallarex.huahualock.lock;

import com.tallarex.huahualock.utils.Logger;

/**
 * Logs a successful string response. The failure, error and no-argument callbacks do nothing.
 */
class LogStringCallback implements b.b.b.a_2.e<String> {

    final MainActivity activity;

    LogStringCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String t) {
        Logger.log(t);
    }

    @Override
    public void a(Throwable error, boolean retry) {

    }

    @Override
    public void a(b.b.b.a_2.d error) {

    }

    @Override
    public void a() {

    }
}
