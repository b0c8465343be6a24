/*
 * Tracks charging from battery-changed broadcasts. While charging or full, it sets the screen
 * lock's charging flag and shows the battery percentage. Otherwise it clears the flag and hides
 * the battery layout.
 */
package com.tallarex.huahualock.lock.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

//电池广播接收器
class BatteryReceiver2 extends BroadcastReceiver {
    final ScreenLockView outer;

    BatteryReceiver2(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)) {
            // Any other status goes to the default branch. A missing status extra defaults to
            // unknown, so it lands there too.
            switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                case BatteryManager.BATTERY_STATUS_FULL:
                    outer.charging = true;

                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 1);//battery level
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);//battery scale
                    // Integer percentage, truncated: level 45 on scale 50 gives 45*100/50 = 90%.
                    // With both extras absent, the defaults 1 and 100 give 1%.
                    outer.batteryText.setText(level * 100 / scale + "%");//percentage
                    if (outer.batteryLayout.getVisibility() != View.VISIBLE) {
                        outer.batteryLayout.setVisibility(View.VISIBLE);//display battery layout
                    }
                    break;

                default:
                    outer.charging = false;
                    // INVISIBLE keeps the layout's space reserved in the parent, unlike GONE.
                    outer.batteryLayout.setVisibility(View.INVISIBLE);//hide battery layout
                    break;
            }

        }
    }
}
