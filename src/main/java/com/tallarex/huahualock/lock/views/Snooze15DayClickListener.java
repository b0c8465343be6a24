/*
 * Picks the 15-day snooze. It ticks only the third box, closes the popup, and stores a snooze end
 * 15 days from now.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

class Snooze15DayClickListener implements View.OnClickListener {
    final ScreenLockView outer;

    Snooze15DayClickListener(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.firstCheckBox.setChecked(false);
        outer.secondCheckBox.setChecked(false);
        outer.thirdCheckBox.setChecked(true);
        outer.loveDatePopup.dismiss();
        // 15 × 24 × 3,600,000 = 1,296,000,000 ms; the L suffix makes the product a long before it
        // is added to the millisecond timestamp.
        PreferenceStore.getInstance().setSnoozeUntil(outer.context, System.currentTimeMillis()+ 15 * 24 * 3600000L);
    }
}
