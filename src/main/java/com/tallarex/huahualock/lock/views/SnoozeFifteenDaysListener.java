/*
 * Sets the lock paper's end time to fifteen days from now (15 × 24 × 3,600,000 = 1,296,000,000
 * ms). It checks only the third box and closes the duration popup opened by menu action 4.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

class SnoozeFifteenDaysListener implements View.OnClickListener {

    final LockScreenView host;

    SnoozeFifteenDaysListener(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onClick(View v) {

        host.firstCheckBox.setChecked(false);
        host.secondCheckBox.setChecked(false);
        host.thirdCheckBox.setChecked(true);
        host.checkBoxPopup.dismiss();
        PreferenceStore.getInstance().setEndTime(host.context, System.currentTimeMillis() + 15 * 24 * 3600000L);
    }
}
