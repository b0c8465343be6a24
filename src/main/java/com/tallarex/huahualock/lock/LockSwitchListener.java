/*
 * Reacts to the preview's lock switch by saving or clearing the activity's current wallpaper as
 * the lock paper in PreferenceStore.
 */
package com.tallarex.huahualock.lock;

import android.widget.CompoundButton;

import com.tallarex.huahualock.display.PreferenceStore;

class LockSwitchListener
    implements android.widget.CompoundButton.OnCheckedChangeListener {

    final PreViewActivity activity;

    LockSwitchListener(PreViewActivity previewactivity) {
        activity = previewactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // The analytics event is sent on every toggle, whether the switch is turned on or off.
        com.umeng.analytics.MobclickAgent.onEvent(activity.getApplicationContext(), "clickPreViewLock");
        if (flag) {
            PreferenceStore.getInstance().setLockPaper(activity, activity.wallpaper);
            // The stored end time is now plus 259200000 ms, which is 72 hours (3 × 24 × 3600 ×
            // 1000).
            PreferenceStore.getInstance().setEndTime(activity, System.currentTimeMillis() + 259200000L);
        } else {
            // Turning the switch off only clears the lock paper; the end time saved earlier is
            // left as it is.
            PreferenceStore.getInstance().clearLockPaper(activity);
        }
    }
}
