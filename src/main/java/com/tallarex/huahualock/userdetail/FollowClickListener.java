/*
 * Click listener tied to an ActivityFollow. Its onClick body is empty, so a click has no effect.
 */
package com.tallarex.huahualock.userdetail;

import android.view.View;

class FollowClickListener implements View.OnClickListener {

	final ActivityFollow owner;

	FollowClickListener(ActivityFollow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
