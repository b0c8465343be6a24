/*
 * Timer handler for SettingsActivity. Message 0 ends a title tap sequence by setting mCount to
 * zero. Message 1 puts the check-update label back to its clickable default text and colour, the
 * same reset UpdateCallback does.
 */
package com.tallarex.huahualock.main.settings;

import android.os.Handler;
import android.os.Message;

import com.tallarex.huahualock.R;

class SettingsHandler extends Handler {

	final SettingsActivity activity;

	SettingsHandler(SettingsActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.mCount = 0;
		} else if (msg.what == 1) {
			// In case no callback from SelfUpdateManager,
			// reset manually.
			activity.checkUpdateText.setClickable(true);
			activity.checkUpdateText.setText(R.string.settings_check_update);
			activity.checkUpdateText.setTextColor(activity.activityContext
					.getResources().getColor(R.color.profile_text_color));
		}
	}
}
