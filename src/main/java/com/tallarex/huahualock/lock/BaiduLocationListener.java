/*
 * Receives a Baidu location result and passes it to the helper's listener unless it is null or a
 * server error. Location is stopped after every callback, including failed ones.
 */
package com.tallarex.huahualock.lock;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.tallarex.huahualock.utils.Logger;

class BaiduLocationListener implements BDLocationListener {

    final LocationHelper helper;

    BaiduLocationListener(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        Logger.log("receive location");
        if (bdLocation != null && bdLocation.getLocType() != BDLocation.TypeServerError) {
            helper.listener.onLocationReceived(bdLocation);
        }
        helper.stopLocation();
    }
}
