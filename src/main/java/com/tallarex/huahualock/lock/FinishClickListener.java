/*
 * Closes the lock-date activity on click without saving any duration choice.
 */
package com.tallarex.huahualock.lock;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final LockdateActivity activity;

    FinishClickListener(LockdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
