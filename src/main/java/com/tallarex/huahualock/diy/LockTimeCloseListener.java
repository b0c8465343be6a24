/*
 * Closes the owning LockTimeActivity when the view it is attached to is clicked.
 */
package com.tallarex.huahualock.diy;

import android.view.View;

class LockTimeCloseListener implements View.OnClickListener {
    final LockTimeActivity lockTimeActivity;

    LockTimeCloseListener(LockTimeActivity activity) {
        this.lockTimeActivity = activity;
    }

    public void onClick(View view) {
        lockTimeActivity.finish();
    }
}
