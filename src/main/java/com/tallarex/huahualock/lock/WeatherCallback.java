/*
 * Receives the result of a weather load started by a PreviewLocationListener. On success it
 * records the weather time in preferences and pushes the loaded weather into the preview view. On
 * failure it only logs.
 */
package com.tallarex.huahualock.lock;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.utils.WeatherLoader.WeatherLoadListener;
import com.tallarex.huahualock.utils.Logger;

class WeatherCallback implements WeatherLoadListener {
    final PreviewLocationListener owner;

    WeatherCallback(PreviewLocationListener previewlocationlistener) {
        owner = previewlocationlistener;
    }

    @Override
    public void onSuccess() {
        PreferenceStore.getInstance().setWeatherTime(owner.activity);
        // previewView is assigned only after the wallpaper resource has loaded, so weather can
        // arrive first; the time is still saved in that case.
        if (owner.activity.previewView != null) {
            owner.activity.previewView.setWeather(owner.activity.lockHelper.getWeather());
        }
    }

    @Override
    public void onFailure() {
        Logger.log("获取天气资源失败");
    }
}
