/*
 * Receives screen on/off broadcasts for the lock service and does nothing unless Huahua lock is
 * enabled in preferences.
 */
package com.tallarex.huahualock.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppConfig;

class ScreenStateReceiver extends BroadcastReceiver {
	final ScreenLockService service;

	ScreenStateReceiver(ScreenLockService screenlockservice) {
		service = screenlockservice;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (PreferenceStore.getInstance().isHuahualockEnabled(context)) {
			String s = intent.getAction();
			// On screen off, the lock is shown only if it is not already showing and flagLoggedIn
			// is false; otherwise the existing lock view is updated.
			if (s.equals("android.intent.action.SCREEN_OFF")) {
				if (!LockScreenManager.getInstance(context).isShowing()
						&& !AppConfig.flagLoggedIn)
					LockScreenManager.getInstance(context).showLock();
				else
					LockScreenManager.getInstance(context).updateView();
			} else if (s.equals("android.intent.action.SCREEN_ON"))
				LockScreenManager.getInstance(context).refresh();
		}
	}
}
