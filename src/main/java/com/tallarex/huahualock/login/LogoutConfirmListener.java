package com.tallarex.huahualock.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.tallarex.huahualock.display.PreferenceStore;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final ProfileClickListener owner;

    LogoutConfirmListener(ProfileClickListener profileClickListener) {
        owner = profileClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Login data is cleared before the logout broadcast goes out, so anything reacting to
        // tallarex.action.UserLogoutSuccess already finds the cleared state.
        PreferenceStore.getInstance().clearLoginProfile(owner.activity.context);

        Intent intent = new Intent();
        intent.setAction("tallarex.action.UserLogoutSuccess");
        owner.activity.finish();
        owner.activity.context.sendBroadcast(intent);
        Log.e("ww", "send TALLAREX_ACTION_USER_LOGOUT_SUCCESS");
    }
}
