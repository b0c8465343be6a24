/*
 * Finishes RegularLoginActivity whenever a broadcast reaches this receiver, ignoring the intent's
 * action and extras; which broadcasts arrive depends on the filter used when it is registered.
 */
package com.tallarex.huahualock.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver{
    final RegularLoginActivity activity ;
    FinishReceiver(RegularLoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
