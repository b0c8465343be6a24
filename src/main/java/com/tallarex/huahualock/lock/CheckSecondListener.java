/*
 * Checks only the second of the three duration boxes, which the apply handler turns into a
 * three-day lock.
 */
package com.tallarex.huahualock.lock;

import android.view.View;

class CheckSecondListener implements View.OnClickListener {

    final LockdateActivity activity;

    CheckSecondListener(LockdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firstCheckBox.setChecked(false);
        activity.secondCheckBox.setChecked(true);
        activity.thirdCheckBox.setChecked(false);
    }
}
