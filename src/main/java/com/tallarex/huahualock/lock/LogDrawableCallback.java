/*
 * xUtils drawable callback that only logs failures. Success, cancellation and completion do
 * nothing.
 */
package com.tallarex.huahualock.lock;

import android.graphics.drawable.Drawable;

import com.tallarex.huahualock.utils.Logger;

import org.xutils.common.Callback;

class LogDrawableCallback implements Callback.CommonCallback<Drawable> {

    final MainActivity activity;

    LogDrawableCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Drawable t) {

    }

    @Override
    public void onError(Throwable error, boolean retry) {
        // The error text is logged, followed by a fixed marker line; the retry flag is ignored.
        Logger.log(error.toString());
        Logger.log("some this is wrong");
    }

    @Override
    public void onCancelled(Callback.CancelledException error) {

    }

    @Override
    public void onFinished() {

    }
}
