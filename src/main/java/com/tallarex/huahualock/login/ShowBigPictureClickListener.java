/*
 * Switches the profile to the big-picture list. Both toggle buttons swap to their matching
 * selected and normal drawables, the small-picture container is hidden and the big-picture one is
 * shown.
 */
package com.tallarex.huahualock.login;

import android.view.View;

import com.tallarex.huahualock.R;

class ShowBigPictureClickListener implements View.OnClickListener {
	final UserProfileView owner;

	ShowBigPictureClickListener(UserProfileView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.littlePictureButton.setBackgroundResource(R.drawable.list_xiaotu_nor);
		owner.bigPictureButton.setBackgroundResource(R.drawable.list_datu_sel);
		owner.listContainer.setVisibility(View.GONE);
		owner.bigPictureContainer.setVisibility(View.VISIBLE);
	}
}
