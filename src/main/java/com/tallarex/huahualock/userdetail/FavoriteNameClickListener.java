/*
 * Opens the user page of a favorite's owner when the name text is tapped, by the same steps as the
 * avatar listener.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tallarex.huahualock.login.UserActivity;
import com.tallarex.huahualock.utils.AppUtils;

class FavoriteNameClickListener implements View.OnClickListener {
	final FavoriteAdapter adapter;
	final int position;

	FavoriteNameClickListener(FavoriteAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String artistId = adapter.items.get(position).userId;
		// Non-digits are stripped before parsing, and an empty result starts no activity.
		artistId = AppUtils.extractDigits(artistId);
		
		if (!TextUtils.isEmpty(artistId)) {
			Intent intent = new Intent(adapter.context, UserActivity.class);
			intent.putExtra("artistId", Integer.parseInt(artistId));
			adapter.context.startActivity(intent);
		}
	}
}
