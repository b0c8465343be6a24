/*
 * Restores the check-update label to its clickable default text and colour when SelfUpdateManager
 * reports a dismissal. SettingsHandler's ten-second message 1 does the same reset if this callback
 * never runs.
 */
package com.tallarex.huahualock.main.settings;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.selfupdate.SelfUpdateManager;

/**
 * A listener invoked when update dismissed.
 */
class UpdateCallback implements SelfUpdateManager.UpdateListener {

	final SettingsActivity activity;

	UpdateCallback(SettingsActivity act) {
		this.activity = act;
	}

	@Override
	public void onDismissed() {
		activity.checkUpdateText.setClickable(true);
		activity.checkUpdateText.setText(R.string.settings_check_update);
		activity.checkUpdateText.setTextColor(activity.activityContext
				.getResources().getColor(R.color.profile_text_color));
	}
}
