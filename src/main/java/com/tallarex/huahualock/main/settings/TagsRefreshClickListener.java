/*
 * Passes every click to the activity's toggleSelectAll; which view was clicked is ignored.
 */
package com.tallarex.huahualock.main.settings;

import android.view.View;

/**
 * Toggles the selection of all tags.
 */
class TagsRefreshClickListener implements View.OnClickListener {

	final ChoseWallpaperTagsActivity activity;

	TagsRefreshClickListener(ChoseWallpaperTagsActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {

		activity.toggleSelectAll();

	}
}
