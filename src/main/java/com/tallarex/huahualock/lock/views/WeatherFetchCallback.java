/*
 * Completion callback for the weather loader created in CityLocationListener. On success it pushes
 * the loaded weather to celebrateView and to every page. It also records the update time that
 * PageChangeListener's 10-minute check reads. A failure is only logged.
 */
package com.tallarex.huahualock.lock.views;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.utils.WeatherLoader;
import com.tallarex.huahualock.utils.Logger;

class WeatherFetchCallback implements WeatherLoader.WeatherLoadListener {
    final CityLocationListener outer;

    WeatherFetchCallback(CityLocationListener outer) {
        this.outer = outer;
    }

    @Override
    public void onLoaded() {//请求返回后，更新天气
        outer.outer.celebrateView.updateWeather(outer.outer.extraView.getWeather());//更新天气
        PreferenceStore.getInstance().markWeatherUpdated(outer.outer.context);
        // The loop runs to wallpapers.size() but indexes pages, so pages must have at least as
        // many entries as wallpapers.
        for (int i = 0; i < outer.outer.wallpapers.size(); i++) {
            outer.outer.pages.get(i).setWeather(outer.outer.extraView.getWeather());
        }
    }

    @Override
    public void onFailed() {
        Logger.log("获取天气资源失败");
    }
}
