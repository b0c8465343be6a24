/*
 * Opens UserActivity for the sender of the tapped comment. The "artistId" extra is the integer
 * formed from the digits that AppUtils.extractDigits keeps from senderId.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.login.UserActivity;
import com.tallarex.huahualock.utils.AppUtils;

class CommentAvatarClickListener implements View.OnClickListener {

	final CommentAdapter owner;
	final int position;

	CommentAvatarClickListener(CommentAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, UserActivity.class);
		// Integer.parseInt throws NumberFormatException if the extracted string is empty or too
		// large for an int.
		intent.putExtra("artistId", Integer.parseInt(AppUtils.extractDigits(owner.items.get(position).senderId)));
		owner.context.startActivity(intent);
	}
}
