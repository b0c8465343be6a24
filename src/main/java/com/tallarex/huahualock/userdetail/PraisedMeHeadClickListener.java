/*
 * Opens the sender's user page when a praise row's avatar is tapped.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.login.UserActivity;
import com.tallarex.huahualock.utils.AppUtils;

class PraisedMeHeadClickListener implements View.OnClickListener {
	final PraisedMeAdapter adapter;
	final int position;

	PraisedMeHeadClickListener(PraisedMeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, UserActivity.class);
		// Only the digits of senderId are parsed, and the resulting int goes to UserActivity as
		// artistId.
		intent.putExtra("artistId", Integer.parseInt(AppUtils.extractDigits(adapter.items.get(position).senderId)));
		adapter.context.startActivity(intent);
	}
}
