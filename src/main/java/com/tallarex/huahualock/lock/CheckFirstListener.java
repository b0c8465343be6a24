/*
 * Checks only the first of the three duration boxes, which the apply handler turns into a one-day
 * lock.
 */
package com.tallarex.huahualock.lock;

import android.view.View;

class CheckFirstListener implements View.OnClickListener {

    final LockdateActivity activity;

    CheckFirstListener(LockdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firstCheckBox.setChecked(true);
        activity.secondCheckBox.setChecked(false);
        activity.thirdCheckBox.setChecked(false);
    }
}
