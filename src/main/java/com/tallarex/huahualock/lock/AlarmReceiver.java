/*
 * Hides the lock screen while a desk-clock alarm rings and shows it again when the alarm is done.
 * AppConfig.flagLoggedIn marks that the lock was hidden, so the done broadcast restores only a
 * lock that was hidden. Hiding happens only while AppConfig.flagUpdating is set.
 */
package com.tallarex.huahualock.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.Logger;

public class AlarmReceiver extends BroadcastReceiver {
	public static final String ALARM_ALERT_ACTION = "com.android.deskclock.ALARM_ALERT";
	public static final String ALARM_DONE_ACTION = "com.android.deskclock.ALARM_DONE";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(ALARM_ALERT_ACTION)) {
			Logger.log("1234  alarm");
			if (AppConfig.flagUpdating) {
				AppConfig.flagLoggedIn = true;
				LockScreenManager.getInstance(context).hideLock();
			}
		} else if (action.equals(ALARM_DONE_ACTION)) {
			Logger.log("1234  alarm over");
			if (AppConfig.flagLoggedIn) {
				AppConfig.flagLoggedIn = false;
				LockScreenManager.getInstance(context).showLock();
			}
		}

	}

}
