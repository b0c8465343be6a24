/*
 * Follows phone calls to keep the lock screen out of the way. An outgoing call sets
 * AppConfig.flagDebug and restarts the lock service. For any other broadcast the call state is
 * read from TelephonyManager, not from the intent. Ringing hides the lock and sets flagLoggedIn
 * when flagUpdating is set. Going idle shows the lock again only if flagLoggedIn is set, then
 * clears flagDebug. The static isRinging and incomingNumber keep their values between separate
 * onReceive calls.
 */
package com.tallarex.huahualock.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

public class MyCellphoneReveiver extends BroadcastReceiver {
	private static boolean isRinging = false;
	private static String incomingNumber = null;

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
			Logger.log("1234444444444");
			AppConfig.flagDebug = true;
			isRinging = false;
			String num = intent
					.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
			Logger.log("call OUT:" + num);
			AppUtils.startScreenLockService(context);
		} else {

			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			Logger.log(tm.getCallState() + "= phone state");
			// Every branch calls startScreenLockService, so each call-state change restarts the
			// lock service.
			switch (tm.getCallState()) {
			case TelephonyManager.CALL_STATE_IDLE:
				if (isRinging) {
					Logger.log("incoming IDLE");
				}
				Logger.log("" + AppConfig.flagLoggedIn);
				if (AppConfig.flagLoggedIn) {
					AppConfig.flagLoggedIn = false;
					LockScreenManager.getInstance(context).showLock();
				}
				AppConfig.flagDebug = false;
				AppUtils.startScreenLockService(context);
				break;

			case TelephonyManager.CALL_STATE_RINGING:

				isRinging = true;
				incomingNumber = intent
						.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

				AppUtils.startScreenLockService(context);
				Logger.log("RINGING :" + incomingNumber);
				if (AppConfig.flagUpdating) {
					AppConfig.flagLoggedIn = true;

					LockScreenManager.getInstance(context).hideLock();
				}
				break;

			case TelephonyManager.CALL_STATE_OFFHOOK:

				AppConfig.flagDebug = true;
				if (isRinging) {
					Logger.log("incoming ACCEPT :" + incomingNumber);
				}
				AppUtils.startScreenLockService(context);
				break;

			}
		}

	}

}
