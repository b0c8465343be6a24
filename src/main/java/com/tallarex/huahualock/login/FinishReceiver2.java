/*
 * Broadcast receiver that finishes the given LoginActivity on every broadcast it receives,
 * whatever the intent holds.
 */
package com.tallarex.huahualock.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver2 extends BroadcastReceiver {
	
	final LoginActivity activity;

	FinishReceiver2(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
