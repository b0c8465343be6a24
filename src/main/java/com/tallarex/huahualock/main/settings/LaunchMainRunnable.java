/*
 * Opens MainActivity from the tag chooser and then finishes the chooser, so pressing back on the
 * main screen does not return to tag selection.
 */
package com.tallarex.huahualock.main.settings;

import android.content.Intent;

import com.tallarex.huahualock.main.MainActivity;

/**
 * Do real work of starting the main activity.
 */
class LaunchMainRunnable implements Runnable {

	final ChoseWallpaperTagsActivity activity;

	LaunchMainRunnable(ChoseWallpaperTagsActivity act) {
		this.activity = act;
	}

	@Override
	public void run() {
		Intent backIntent = new Intent(activity.context, MainActivity.class);
		activity.startActivity(backIntent);
		activity.finish();
	}
}
