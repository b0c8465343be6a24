/*
 * Sets the lock paper's end time to one week from now (7 × 24 × 3,600,000 = 604,800,000 ms). It
 * checks only the second box and closes the duration popup opened by menu action 4.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

class SnoozeOneWeekListener implements View.OnClickListener {

    final LockScreenView host;

    SnoozeOneWeekListener(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onClick(View v) {

        host.firstCheckBox.setChecked(false);
        host.secondCheckBox.setChecked(true);
        host.thirdCheckBox.setChecked(false);
        host.checkBoxPopup.dismiss();
        PreferenceStore.getInstance().setEndTime(host.context, System.currentTimeMillis() + 7 * 24 * 3600000L);
    }
}
