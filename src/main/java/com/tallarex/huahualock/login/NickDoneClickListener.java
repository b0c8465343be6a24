/*
 * Leaves SettingNickActivity for ProfileActivity without writing the nickname to PreferenceStore,
 * sliding the new screen in from the left; finish comes last, after the transition is set for this
 * start.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.R;

class NickDoneClickListener implements View.OnClickListener {
    final SettingNickActivity activity;
    NickDoneClickListener(SettingNickActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ProfileActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_right);
        activity.finish();
    }
}
