/*
 * Handles the lock-date screen's apply button. It saves the chosen wallpaper and an expiry time,
 * broadcasts the wallpaper's text, and then either opens the DIY screen after a short delay or
 * closes the activity.
 */
package com.tallarex.huahualock.lock;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

class ApplyLockClickListener implements View.OnClickListener {

    final LockdateActivity activity;

    ApplyLockClickListener(LockdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PreferenceStore.getInstance().setLockPaper(activity, activity.wallpaper);

        if (activity.firstCheckBox.isChecked()) {
            // Expiry is the current time plus whole days at 86,400,000 ms each: one day for the
            // first box, three for the second, and fifteen otherwise. The 15-day int product,
            // 1,296,000,000, still fits in an int.
            PreferenceStore.getInstance().setEndTime(activity, System.currentTimeMillis() + 1000 * 60 * 60 * 24);
        } else if (activity.secondCheckBox.isChecked()) {
            PreferenceStore.getInstance().setEndTime(activity, System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 3);
        } else {
            PreferenceStore.getInstance().setEndTime(activity, System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 15);
        }
        Intent intent = new Intent();
        intent.setAction("com.tallarex.customlock");
        intent.putExtra("wallpaper", activity.wallpaper.toString());
        activity.sendBroadcast(intent);
        if (activity.isDiy) {
            // StartDiyTask runs 200 ms later on the activity's handler, and the activity is not
            // finished on this path.
            activity.handler.postDelayed(new StartDiyTask(this), 200);
        } else {
            activity.finish();
        }
    }
}
