/*
 * Keeps the lock screen's charging indicator in step with battery broadcasts. While charging or
 * full, it sets host.charging and shows the percentage; any other status clears the flag and hides
 * the indicator.
 */
package com.tallarex.huahualock.lock.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

import com.tallarex.huahualock.utils.Logger;

class BatteryReceiver extends BroadcastReceiver {

    final LockScreenView host;

    BatteryReceiver(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action.equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            switch (status) {
                //充电状态
                case BatteryManager.BATTERY_STATUS_CHARGING:
                case BatteryManager.BATTERY_STATUS_FULL:
                    host.charging = true;
                    // Missing extras fall back to level 1 and scale 100, which shows 1%.
                    int level = intent.getIntExtra("level", 1);
                    int scale = intent.getIntExtra("scale", 100);
                    Logger.log("当前电量=" + level);
                    // Multiplying before dividing keeps integer precision. Level 45 with scale 50
                    // gives 4500 / 50 = 90%, whereas 45 / 50 would already be 0.
                    host.batteryText.setText(level * 100 / scale + "%");
                    if (host.batteryLayout.getVisibility() != View.VISIBLE)
                        host.batteryLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    host.charging = false;
                    // INVISIBLE rather than GONE keeps the indicator's space in the layout.
                    host.batteryLayout.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }
}
