/*
 * Turns a location result into a weather load. A usable city name creates a WeatherLoader on the
 * host, and its WeatherCallback later fills the weather views.
 */
package com.tallarex.huahualock.lock.views;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.tallarex.huahualock.lock.LocationHelper;
import com.tallarex.huahualock.lock.utils.WeatherLoader;

class LocationListener implements LocationHelper.OnLocationResultListener {

    final LockScreenView host;

    LocationListener(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        if (location == null) {
            return;
        }
        String cityString = location.getCity();
        // A missing city, an empty one or the literal text "null" stops here and leaves any
        // earlier locationHolder in place.
        if (TextUtils.isEmpty(cityString) || cityString.equals("null")) {
            return;
        }
        // drop the trailing character of the city name
        cityString = cityString.substring(0, cityString.length() - 1);
        // Each accepted result replaces locationHolder, so the newest city's load is the one the
        // weather views receive.
        host.locationHolder = new WeatherLoader(cityString, host.context);
        host.locationHolder.setListener(new WeatherCallback(this));
    }
}
