/*
 * Submit button handler that runs RegisterActivity.attemptSubmit, then writes a "tj" info log once
 * attemptSubmit returns, whatever it decided.
 */
package com.tallarex.huahualock.login;

import android.util.Log;
import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attemptSubmit();
        Log.i("tj","register");
    }
}
