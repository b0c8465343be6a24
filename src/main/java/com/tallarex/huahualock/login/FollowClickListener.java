/*
 * Opens the follow list screen for one photographer when clicked.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.photographer.util.Photographer;
import com.tallarex.huahualock.userdetail.ActivityFollow;

class FollowClickListener implements View.OnClickListener {
	final UserProfileView owner;
	final Photographer photo;

	FollowClickListener(UserProfileView owner, Photographer photo) {
		this.owner = owner;
		this.photo = photo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, ActivityFollow.class);
		// The screen receives the photographer's user id under the "hhid" key, captured when
		// bindData attaches this listener to the follow count.
		intent.putExtra("hhid", photo.getUserId());
		owner.context.startActivity(intent);
	}
}
