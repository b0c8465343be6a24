/*
 * Opens UserActivity for the author of a feed row on click, passing the row's userId as the
 * "artistId" extra. The row is read by the position captured at construction, so it is whatever
 * item sits at that index when clicked.
 */
package com.tallarex.huahualock.selections.adapter;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.login.UserActivity;
import com.tallarex.huahualock.selections.FeedItem;

class OpenArtistListener implements View.OnClickListener {
	final SelectionAdapter adapter;
	final int position;

	OpenArtistListener(final SelectionAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		Intent intent = new Intent(adapter.context, UserActivity.class);
		intent.putExtra("artistId", ((FeedItem) adapter.items.get(position)).userId);
		adapter.context.startActivity(intent);
	}
}
