/*
 * Opens the user screen for the photographer whose head image was tapped, passing that
 * photographer's user id as the "artistId" extra.
 */
package com.tallarex.huahualock.photographer;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.login.UserActivity;
import com.tallarex.huahualock.photographer.util.Photographer;

class ArtistClickListener implements View.OnClickListener {
	final PhotographerAdapter adapter;
	final Photographer photographer;

	ArtistClickListener(PhotographerAdapter adapter, Photographer photographer) {
		this.adapter = adapter;
		this.photographer = photographer;
	}

	@Override
	public void onClick(View view) {
		Intent it = new Intent(adapter.context, UserActivity.class);
		it.putExtra("artistId", photographer.getUserId());
		// The adapter's context need not be an Activity, and Android needs the new task flag to
		// start an activity from any other kind of context.
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		adapter.context.startActivity(it);
	}
}
