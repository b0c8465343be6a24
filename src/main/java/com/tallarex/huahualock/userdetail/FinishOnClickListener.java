/*
 * Closes the favorites activity it was built with whenever the view it is attached to is clicked.
 */
package com.tallarex.huahualock.userdetail;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
	final ActivityFavorite activity;
	
	FinishOnClickListener(ActivityFavorite a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.finish();		
	}
}
