/*
 * Opens the user page of a followed account when its avatar is tapped. It passes followId as
 * artistId directly, without the digit extraction the favorite listeners use.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.login.UserActivity;

class FollowHeadClickListener implements View.OnClickListener {
	final FollowAdapter adapter;
	final int position;

	FollowHeadClickListener(FollowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, UserActivity.class);
		intent.putExtra("artistId", adapter.items.get(position).followId);
		adapter.context.startActivity(intent);
	}
}
