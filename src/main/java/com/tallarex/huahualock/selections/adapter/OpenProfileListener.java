/*
 * Opens ProfileActivity from the header's settings icon, then finishes the current screen.
 */
package com.tallarex.huahualock.selections.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.login.ProfileActivity;

class OpenProfileListener implements View.OnClickListener{
	final SelectionHeaderView header;
	
	OpenProfileListener(SelectionHeaderView header) {
		this.header = header;
	}

	@Override
	public void onClick(View v) {
		Intent openProfile = new Intent(this.header.context, ProfileActivity.class);
		// Finishing after starting the profile needs the header's context to be an Activity; any
		// other context makes the cast throw ClassCastException.
		this.header.context.startActivity(openProfile);
		((Activity)this.header.context).finish();
	}
}
