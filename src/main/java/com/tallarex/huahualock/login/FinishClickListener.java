/*
 * Closes RegularLoginActivity when the attached view is clicked, without setting a result or doing
 * other cleanup.
 */
package com.tallarex.huahualock.login;

import android.view.View;

class FinishClickListener implements  View.OnClickListener{
    final RegularLoginActivity activity;
    FinishClickListener(RegularLoginActivity activity){
        this.activity= activity;

    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
