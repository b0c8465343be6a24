/*
 * Opens the favourites screen from the profile view's context when clicked; bindData attaches it
 * to the third count for profile types other than 1.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.userdetail.ActivityFavorite;

class FavoriteClickListener implements View.OnClickListener {
	final UserProfileView owner;

	FavoriteClickListener(UserProfileView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, ActivityFavorite.class);
		owner.context.startActivity(intent);
	}
}
