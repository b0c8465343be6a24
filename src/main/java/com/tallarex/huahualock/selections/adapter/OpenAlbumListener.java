/*
 * Opens AlbumSelectedActivity for the album behind a feed row when it is clicked. Every picture id
 * of the row is copied, in list order, into an int array passed as "picturesIds", alongside the
 * "info" strings describing the album.
 */
package com.tallarex.huahualock.selections.adapter;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.selections.AlbumSelectedActivity;
import com.tallarex.huahualock.selections.FeedItem;
import com.tallarex.huahualock.utils.AppUtils;

class OpenAlbumListener implements View.OnClickListener {
	final SelectionAdapter adapter;
	final int position;

	OpenAlbumListener(final SelectionAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		Intent intentPicturesAlbum = new Intent(adapter.context, AlbumSelectedActivity.class);
		// The array is sized from the same list it is filled from, so a row with no pictures
		// passes an empty array.
		int[] picIds = new int[((FeedItem) adapter.items.get(position)).pictureIds.size()];
		for (int i = 0; i < ((FeedItem) adapter.items.get(position)).pictureIds.size(); i++) {
			picIds[i] = ((FeedItem) adapter.items.get(position)).pictureIds.get(i).picId;
		}
		intentPicturesAlbum.putExtra("picturesIds", picIds);
		// "info" is a four-entry array in a fixed order: album id as text, then title, description and
		// the full banner picture URL.
		intentPicturesAlbum
				.putExtra(
						"info",
						new String[] { ((FeedItem) adapter.items.get(position)).specialId + "",
								((FeedItem) adapter.items.get(position)).title,
								((FeedItem) adapter.items.get(position)).desc,
								AppUtils.toFullImageUrl(((FeedItem) adapter.items.get(position)).image) });
		// The album id becomes text by concatenation, and the image path goes through
		// AppUtils.toFullImageUrl before being passed.
		adapter.context.startActivity(intentPicturesAlbum);
	}
}
