/*
 * Saves the nickname field to PreferenceStore, opens ProfileActivity, lets SettingNickActivity
 * react through onNickTextChanged and then closes it; the store is written before ProfileActivity
 * is started.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

class SaveNickClickListener implements   View.OnClickListener{
    final  SettingNickActivity activity ;
    SaveNickClickListener(SettingNickActivity activity){
        this.activity= activity ;
    }
    @Override
    public void onClick(View view) {
        String nickStr = activity.nickNameField.getText().toString();
        PreferenceStore.getInstance().setNickName(activity, nickStr);
        activity.startActivity(new Intent(activity, ProfileActivity.class));

        activity.onNickTextChanged();
        activity.finish();
    }
}
