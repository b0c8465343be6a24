/*
 * Sets the lock paper's end time to three days from now (3 × 24 × 3,600,000 = 259,200,000 ms), the
 * same default menu action 4 sets. It checks only the first box and closes the duration popup.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

class SnoozeThreeDaysListener implements View.OnClickListener {

    final LockScreenView host;

    SnoozeThreeDaysListener(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onClick(View v) {

        host.firstCheckBox.setChecked(true);
        host.secondCheckBox.setChecked(false);
        host.thirdCheckBox.setChecked(false);
        host.checkBoxPopup.dismiss();
        PreferenceStore.getInstance().setEndTime(host.context, System.currentTimeMillis() + 3 * 24 * 3600000L);
    }
}
