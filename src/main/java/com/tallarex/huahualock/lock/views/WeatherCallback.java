/*
 * Receives the result of the WeatherLoader that LocationListener creates. On success it pushes the
 * loaded weather to the weather view and the card and records the fetch time; on failure it only
 * logs.
 */
package com.tallarex.huahualock.lock.views;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.utils.WeatherLoader;
import com.tallarex.huahualock.utils.Logger;

class WeatherCallback implements WeatherLoader.WeatherLoadListener {

    final LocationListener host;

    WeatherCallback(LocationListener host) {

        this.host = host;
    }

    @Override
    public void onSuccess() {
        host.host.weatherView.updateWeather(host.host.locationHolder.getWeather());
        // The fetch time is recorded only on success, so a failed load leaves the previous time in
        // place.
        PreferenceStore.getInstance().setWeatherTime(host.host.context);
        host.host.cardView.setWeather(host.host.locationHolder.getWeather());
    }

    @Override
    public void onFailure() {
        Logger.log("获取天气资源失败");
    }
}
