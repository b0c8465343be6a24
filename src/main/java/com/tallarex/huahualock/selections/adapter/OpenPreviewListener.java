/*
 * Opens PreViewActivity for a feed row on click, handing over the row's rawJson as the "wallpaper"
 * string extra.
 */
package com.tallarex.huahualock.selections.adapter;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.lock.PreViewActivity;
import com.tallarex.huahualock.selections.FeedItem;

class OpenPreviewListener implements View.OnClickListener {
	final SelectionAdapter adapter;
	final int position;

	OpenPreviewListener(final SelectionAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		// Rows without pictures are ignored. Concatenating with "" turns rawJson into text, so a
		// null value would be passed as "null".
		if (((FeedItem) adapter.items.get(position)).pictureIds.size() > 0) {
			Intent intent = new Intent(adapter.context, PreViewActivity.class);
			intent.putExtra("wallpaper", (((FeedItem) adapter.items.get(position)).rawJson + ""));
			adapter.context.startActivity(intent);
		}
	}
}
