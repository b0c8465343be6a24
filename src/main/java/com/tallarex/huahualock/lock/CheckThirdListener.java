/*
 * Checks only the third duration box, the apply handler's default case of fifteen days.
 */
package com.tallarex.huahualock.lock;

import android.view.View;

class CheckThirdListener implements View.OnClickListener {

    final LockdateActivity activity;

    CheckThirdListener(LockdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firstCheckBox.setChecked(false);
        activity.secondCheckBox.setChecked(false);
        activity.thirdCheckBox.setChecked(true);
    }
}
