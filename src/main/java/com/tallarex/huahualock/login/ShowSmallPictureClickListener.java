/*
 * Restores the small-picture list, the default state built by UserProfileView. The small button
 * gets its selected drawable, the big one its normal drawable, and only the small-picture
 * container stays visible.
 */
package com.tallarex.huahualock.login;

import android.view.View;

import com.tallarex.huahualock.R;

class ShowSmallPictureClickListener implements View.OnClickListener {
	final UserProfileView owner;

	ShowSmallPictureClickListener(UserProfileView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.littlePictureButton.setBackgroundResource(R.drawable.list_xiaotu_sel);
		owner.bigPictureButton.setBackgroundResource(R.drawable.list_datu_nor);
		owner.bigPictureContainer.setVisibility(View.GONE);
		owner.listContainer.setVisibility(View.VISIBLE);
	}
}
