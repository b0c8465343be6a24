/*
 * Callback from the app's lock.LocationHelper that forwards only the city name.
 */
package com.tallarex.huahualock.weather;

import com.baidu.location.BDLocation;

/**
 * Ends the locating state and posts the located city to the picker's handler.
 */
class CityResultListener implements com.tallarex.huahualock.lock.LocationHelper.OnLocationResultListener {
    final LocationHelper helper;

    CityResultListener(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        // Cleared before posting, so the handler already sees locating as false. The message has
        // what 0 and the city in obj.
        LocationHelper.locating = false;
        helper.handler.obtainMessage(0, location.getCity()).sendToTarget();
    }
}
