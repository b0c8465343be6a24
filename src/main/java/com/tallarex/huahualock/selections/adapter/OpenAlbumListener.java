package com.tallarex.huahualock.selections.adapter;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.selections.AlbumSelectedActivity;
import com.tallarex.huahualock.selections.FeedItem;

/**
 * Opens the album screen with all of the item's pictures.
 */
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
		// Copies every picture id in list order; an empty picture list gives an empty array.
		int[] picIds = new int[((FeedItem) adapter.items.get(position)).pictures.size()];
		for (int i = 0; i < ((FeedItem) adapter.items.get(position)).pictures.size(); i++) {
			picIds[i] = ((FeedItem) adapter.items.get(position)).pictures.get(i).id;
		}
		intentPicturesAlbum.putExtra("picturesIds", picIds);
		// "info" is a four-entry array in a fixed order: album id as text, then title, author and
		// description.
		intentPicturesAlbum
				.putExtra(
						"info",
						new String[] { ((FeedItem) adapter.items.get(position)).albumId + "",
								((FeedItem) adapter.items.get(position)).albumTitle,
								((FeedItem) adapter.items.get(position)).albumAuthor,
								((FeedItem) adapter.items.get(position)).albumDescription });
		adapter.context.startActivity(intentPicturesAlbum);
	}
}
