/*
 * Opens the user messages screen from the profile view's context; bindData attaches it to the
 * second count when the profile type is not 1.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.userdetail.ActivityUserMessages;

class MessagesClickListener implements View.OnClickListener {
	final UserProfileView owner;

	MessagesClickListener(UserProfileView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, ActivityUserMessages.class);
		owner.context.startActivity(intent);
	}
}
