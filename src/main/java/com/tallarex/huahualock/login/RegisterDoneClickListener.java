/*
 * Done-button handler for RegisterActivity. It starts ProfileActivity in reset- or set-password
 * mode and LoginActivity in find-password mode; it starts both if both kinds of flag are set and
 * neither if none is. It then finishes with the slide_in_left/slide_out_right transition.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.R;

class RegisterDoneClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterDoneClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.resetPsdMode || activity.setPsdMode) {
            activity.startActivity(new Intent(activity, ProfileActivity.class));
        }
        if (activity.findPwdMode) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        activity.finish();
    }
}
