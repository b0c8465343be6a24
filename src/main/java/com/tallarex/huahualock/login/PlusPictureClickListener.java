/*
 * Handles the follow ("plus") button on a profile: guests are sent to the login screen, and
 * signed-in users follow the shown photographer.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.photographer.util.Photographer;
import com.tallarex.huahualock.photographer.util.PhotographerLoader;

class PlusPictureClickListener implements View.OnClickListener {
	final UserProfileView owner;
	final Photographer photo;
	final PhotographerLoader dataSource;

	PlusPictureClickListener(UserProfileView owner, Photographer photo, PhotographerLoader dataSource) {
		this.owner = owner;
		this.photo = photo;
		this.dataSource = dataSource;
	}

	@Override
	public void onClick(View v) {
		// A stored hhid of 0 is treated as not signed in.
		if(PreferenceStore.getInstance().getHhid(owner.context) == 0){
			Intent loginIntent = new Intent(owner.context, LoginActivity.class);
			loginIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			owner.context.startActivity(loginIntent);
		}else {
			owner.plusButton.setVisibility(View.GONE);
			// Marking the photographer as followed with the current time in seconds makes
			// getFollowed() non-zero, so a later bindData keeps the button hidden.
			photo.setFollowed((int) (System.currentTimeMillis() / 1000));
			dataSource.requestFollow(PreferenceStore.getInstance().getHhid(owner.context), photo.getUserId());
		}
	}
}
