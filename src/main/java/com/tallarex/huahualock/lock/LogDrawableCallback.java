package com.tallarex.huahualock.lock;

import android.graphics.drawable.Drawable;

import com.tallarex.huahualock.utils.Logger;

/**
 * Ignores a loaded drawable and logs only transport failures; the other callbacks do nothing.
 */
class LogDrawableCallback implements b.b.b.a_2.e<Drawable> {

    final MainActivity activity;

    LogDrawableCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Drawable t) {

    }

    @Override
    public void a(Throwable error, boolean retry) {
        Logger.log(error.toString());
        Logger.log("some this is wrong");
    }

    @Override
    public void a(b.b.b.a_2.d error) {

    }

    @Override
    public void a() {

    }
}
