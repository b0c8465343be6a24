/*
 * Takes a location result, drops the last character of its city name and creates a WeatherLoader
 * for that name on the preview activity, with a WeatherCallback as its listener. A null location
 * or an empty city name does nothing.
 */
package com.tallarex.huahualock.lock;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.tallarex.huahualock.lock.utils.WeatherLoader;
import com.tallarex.huahualock.utils.Logger;

class PreviewLocationListener implements LocationHelper.OnLocationResultListener {

    final PreViewActivity activity;

    PreviewLocationListener(PreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        Logger.log("定位结束");
        if (location != null) {
            String locationStr = location.getCity();
            if (!TextUtils.isEmpty(locationStr)) {
                // Exactly one trailing character is removed; for example, a three-character city
                // name becomes its first two characters.
                locationStr = locationStr.substring(0, locationStr.length() - 1);
                activity.lockHelper = new WeatherLoader(locationStr, activity);
                activity.lockHelper.setListener(new WeatherCallback(this));
            }
        }
    }
}
