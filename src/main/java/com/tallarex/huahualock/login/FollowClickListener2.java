/*
 * Toggles following of the first photographer when the follow button is tapped. A logged-in user
 * (hhid above zero) triggers loader.requestFollow, and the button and the cached followed flag
 * flip at once. Otherwise the login screen opens.
 */
package com.tallarex.huahualock.login;

import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

class FollowClickListener2 implements View.OnClickListener {
	
	final SelectionAdapter adapter;

	FollowClickListener2(SelectionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if(PreferenceStore.getInstance().getHhid(adapter.context) > 0) {
			adapter.loader.requestFollow(PreferenceStore.getInstance().getHhid(adapter.context), adapter.loader.getPhotographer(0).getUserId());
			// Following hides the button with INVISIBLE, which keeps its space; this matches how
			// getView draws a followed row.
			if(adapter.loader.getPhotographer(0).getFollowed() == 0) {
				v.setBackgroundResource(R.drawable.concern_sel);
				v.setVisibility(View.INVISIBLE);
				adapter.loader.getPhotographer(0).setFollowed(1);
			} else {
				v.setVisibility(View.VISIBLE);
				v.setBackgroundResource(R.drawable.concern);
				adapter.loader.getPhotographer(0).setFollowed(0);
			}
		} else {
			adapter.openLogin();
		}
	}
}
