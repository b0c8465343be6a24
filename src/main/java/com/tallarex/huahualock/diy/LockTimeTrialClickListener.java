/*
 * When tapped, saves the activity's lockRecord as the lock wallpaper through the shared
 * PreferenceStore instance, then stores an end time of now plus 259,200,000 ms (3 × 86,400,000).
 * The activity stays open.
 */
package com.tallarex.huahualock.diy;

import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

class LockTimeTrialClickListener implements View.OnClickListener {
    final LockTimeActivity lockTimeActivity;

    LockTimeTrialClickListener(LockTimeActivity activity) {
        this.lockTimeActivity = activity;
    }

    public void onClick(View view) {
        PreferenceStore.getInstance().setLockPaper(this.lockTimeActivity, this.lockTimeActivity.lockRecord);
        // three days from now
        PreferenceStore.getInstance().setEndTime(this.lockTimeActivity, System.currentTimeMillis() + 259200000L);


    }
}
