/*
 * Receives a location fix and takes its city name. It creates a WeatherLoader for that city,
 * stores it on the screen lock as extraView, and attaches a WeatherFetchCallback that applies the
 * result.
 */
package com.tallarex.huahualock.lock.views;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.tallarex.huahualock.lock.LocationHelper;
import com.tallarex.huahualock.lock.utils.WeatherLoader;

class CityLocationListener implements LocationHelper.OnLocationResultListener {
    final ScreenLockView outer;

    CityLocationListener(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        // A null location or an empty city leaves extraView unchanged.
        if (location != null) {//解析位置获取所在城市
            String city = location.getCity();
            if (!TextUtils.isEmpty(city)) {
                // The isEmpty check guarantees at least one character, so the end index is never
                // negative; for example "北京市" becomes "北京".
                city = city.substring(0, city.length() - 1);//去掉最后一个字符
                outer.extraView = new WeatherLoader(city, outer.context);
                outer.extraView.setListener(new WeatherFetchCallback(this));//天气加载结果的回调
            }
        }
    }
}
