/*
 * Opens the user page of a favorite's owner when its avatar is tapped, reading the item from the
 * adapter's list at the stored position.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tallarex.huahualock.login.UserActivity;
import com.tallarex.huahualock.utils.AppUtils;

class FavoriteHeadClickListener implements View.OnClickListener {
	final FavoriteAdapter adapter;
	final int position;

	FavoriteHeadClickListener(FavoriteAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String artistId = adapter.items.get(position).userId;
		// Only the digits of userId are kept. An empty result means the tap does nothing;
		// otherwise the parsed number goes to UserActivity as artistId.
		artistId = AppUtils.extractDigits(artistId);
		
		if (!TextUtils.isEmpty(artistId)) {
			Intent intent = new Intent(adapter.context, UserActivity.class);
			intent.putExtra("artistId", Integer.parseInt(artistId));
			adapter.context.startActivity(intent);
		}
	}
}
