/*
 * Opens the wallpaper preview for a photographer's first recommended photo. It passes the photo's
 * string form as the "wallpaper" extra, rewritten when the photo's id is in the stored praised
 * list.
 */
package com.tallarex.huahualock.photographer;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.PreViewActivity;
import com.tallarex.huahualock.photographer.util.Photographer;

class FirstImageClickListener implements View.OnClickListener {
	final PhotographerAdapter adapter;
	final Photographer photographer;

	FirstImageClickListener(PhotographerAdapter adapter, Photographer photographer) {
		this.adapter = adapter;
		this.photographer = photographer;
	}

	@Override
	public void onClick(View view) {
		// The adapter attaches this listener only when the photographer has at least one
		// recommended photo, so index 0 exists at that time.
		String strId = "" + photographer.getRecommendedPhotos().get(0).getId();

		// The stored string wraps every id in commas, so the id is matched whole. On a match,
		// every "false" in the photo string becomes "true".
		String strImg = PreferenceStore.getInstance().getPraisedWallpaperList(adapter.context).contains("," + strId + ",") ? photographer.getRecommendedPhotos()
																							.get(0)
																							.toString()
																							.replace("false", "true")
																					: photographer.getRecommendedPhotos()
																									.get(0)
																									.toString();

		// PraiseReceiver appends to the praised list, so a photo praised after the row was drawn
		// is still caught on the next tap.
		Intent intent = new Intent();
		intent.setClass(adapter.context, PreViewActivity.class);
		intent.putExtra("wallpaper", strImg);
		adapter.context.startActivity(intent);

	}
}
