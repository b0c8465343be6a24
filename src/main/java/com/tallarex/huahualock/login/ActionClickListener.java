/*
 * Forwards clicks on the view it is attached to into RegularLoginActivity.attemptLogin, holding
 * the activity for as long as the listener lives.
 */
package com.tallarex.huahualock.login;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final RegularLoginActivity activity ;
    ActionClickListener(RegularLoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity. attemptLogin();
    }
}
