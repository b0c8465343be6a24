/*
 * Leaves the third-party binding screen for ProfileActivity on click, with the new screen sliding
 * in from the left. The binding screen is finished, so back does not return to it.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.R;

class ProfileOpenClickListener implements View.OnClickListener {
    final ThirdBindActivity activity;

    ProfileOpenClickListener(ThirdBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, ProfileActivity.class));
        this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        this.activity.finish();
    }
}
