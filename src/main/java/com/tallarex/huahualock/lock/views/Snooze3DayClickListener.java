/*
 * Picks the 3-day snooze. It ticks only the first box, closes the popup, and stores a snooze end 3
 * days from now.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

class Snooze3DayClickListener implements View.OnClickListener {
    final ScreenLockView outer;

    Snooze3DayClickListener(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.firstCheckBox.setChecked(true);
        outer.secondCheckBox.setChecked(false);
        outer.thirdCheckBox.setChecked(false);
        outer.loveDatePopup.dismiss();
        // 3 × 24 × 3,600,000 = 259,200,000 ms; the L suffix makes the product a long before it is
        // added to the timestamp.
        PreferenceStore.getInstance().setSnoozeUntil(outer.context, System.currentTimeMillis()+3 * 24 * 3600000L);
    }
}
