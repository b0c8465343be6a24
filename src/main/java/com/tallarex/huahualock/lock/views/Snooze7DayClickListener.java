/*
 * Picks the 7-day snooze. It ticks only the second box, closes the popup, and stores a snooze end
 * 7 days from now.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

class Snooze7DayClickListener implements View.OnClickListener {
    final ScreenLockView outer;

    Snooze7DayClickListener(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.firstCheckBox.setChecked(false);
        outer.secondCheckBox.setChecked(true);
        outer.thirdCheckBox.setChecked(false);
        outer.loveDatePopup.dismiss();
        // 7 × 24 × 3,600,000 = 604,800,000 ms; the L suffix makes the product a long before it is
        // added to the timestamp.
        PreferenceStore.getInstance().setSnoozeUntil(outer.context, System.currentTimeMillis()+7 * 24 * 3600000L);
    }
}
