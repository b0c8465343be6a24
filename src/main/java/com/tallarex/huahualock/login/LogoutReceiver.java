/*
 * Finishes UserActivity when this receiver gets a broadcast, logging the logout-success action
 * name. It acts on any intent it is registered for and never checks the action.
 */
package com.tallarex.huahualock.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class LogoutReceiver extends BroadcastReceiver {
    final UserActivity activity;

    LogoutReceiver(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("ww", "rcv TALLAREX_ACTION_USER_LOGOUT_SUCCESS");
        activity.finish();
    }
}
