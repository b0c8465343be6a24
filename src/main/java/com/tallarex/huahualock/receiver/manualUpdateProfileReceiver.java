/*
 * Logs each call before any filtering, then builds a LoginProfileHelper on the receiving context
 * and passes it the stored id with a null second argument, so this receiver neither waits for nor
 * sees the result.
 */
package com.tallarex.huahualock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.login.util.LoginProfileHelper;
import com.tallarex.huahualock.utils.Logger;

/**
 * Handles only the "tallarex.action.manualUpdateProfile" action. It asks for a fresh profile of the
 * user id held in PreferenceStore.
 */
public class manualUpdateProfileReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("manualUpdateProfileReceiver onReceive1");
        if(intent != null
                && intent.getAction().equals("tallarex.action.manualUpdateProfile")) {
            LoginProfileHelper profileHelper = new LoginProfileHelper(context);
            int userId = PreferenceStore.getInstance().getHhid(context);
            // An id of 0 means nothing is stored, so no request is sent.
            if(userId != 0) {
                profileHelper.requestProfile(userId, null);
            }
        }
    }


}
