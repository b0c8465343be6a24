/*
 * A CommonCallback for RequestView whose four hooks (success, error, cancellation and finish) all
 * have empty bodies, so a request using it changes nothing in the view.
 */
package com.tallarex.huahualock.lock.views;

import org.xutils.common.Callback;

class WeatherLoadCallback implements Callback.CommonCallback<String> {
    final RequestView outer;

    WeatherLoadCallback(RequestView outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onError(Throwable t, boolean flag) {

    }

    @Override
    public void onCancelled(Callback.CancelledException error) {

    }

    @Override
    public void onFinished() {

    }
}
