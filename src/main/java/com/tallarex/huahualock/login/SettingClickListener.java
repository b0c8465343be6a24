/*
 * Wired to the profile's back button: it broadcasts the "tallarex.action.Setting" action and then
 * finishes the hosting activity, so the context must be an Activity.
 */
package com.tallarex.huahualock.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
	final UserProfileView owner;

	SettingClickListener(UserProfileView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent localIntent = new Intent();
		localIntent.setAction("tallarex.action.Setting");
		owner.context.sendBroadcast(localIntent);
		((Activity) owner.context).finish();
	}
}
