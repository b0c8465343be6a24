/*
 * Opens the wallpaper preview for a photographer's second recommended photo. It passes the photo's
 * string form as the "wallpaper" extra, rewritten when the photo's id is in the stored praised
 * list.
 */
package com.tallarex.huahualock.photographer;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.PreViewActivity;
import com.tallarex.huahualock.photographer.util.Photographer;

class SecondImageClickListener implements View.OnClickListener {
	final PhotographerAdapter adapter;
	final Photographer photographer;

	SecondImageClickListener(PhotographerAdapter adapter, Photographer photographer) {
		this.adapter = adapter;
		this.photographer = photographer;
	}

	@Override
	public void onClick(View view) {
		// The adapter attaches this listener only when the photographer has at least two
		// recommended photos, so index 1 exists at that time.
		String strId = "" + photographer.getRecommendedPhotos().get(1).getId();

		// Searching for ",id," matches only the whole id: with a stored list ",30,8," id 3 gives
		// ",3,", which does not match 30. On a match, every "false" in the photo string becomes
		// "true".
		String strImg = PreferenceStore.getInstance().getPraisedWallpaperList(adapter.context).contains("," + strId + ",")
				? photographer.getRecommendedPhotos().get(1).toString().replace("false", "true")
				:  photographer.getRecommendedPhotos().get(1).toString();

		Intent intent = new Intent();
		intent.setClass(adapter.context, PreViewActivity.class);
		intent.putExtra("wallpaper", strImg);
		adapter.context.startActivity(intent);

	}
}
