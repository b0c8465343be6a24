package com.tallarex.huahualock.lock.views;

/**
 * All four callbacks are empty, so results, errors and completion are ignored.
 */
class WeatherLoadCallback implements b.b.b.a_2.e<String> {
    final RequestView outer;

    WeatherLoadCallback(RequestView outer) {
        this.outer = outer;
    }

    @Override
    public void a(String result) {

    }

    @Override
    public void a(Throwable t, boolean flag) {

    }

    @Override
    public void a(b.b.b.a_2.d error) {

    }

    @Override
    public void a() {

    }
}
