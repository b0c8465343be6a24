/*
 * Closes the comment screen on click by finishing the owning UserCommentActivity.
 */
package com.tallarex.huahualock.login;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final UserCommentActivity activity;

    CloseClickListener(UserCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
