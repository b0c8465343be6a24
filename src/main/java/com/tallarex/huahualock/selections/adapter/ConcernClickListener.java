/*
 * Toggles following the author of a feed row on click, for logged-in users only; others go to the
 * login screen. Each click calls adapter.followUser with the row's userId, then flips the local
 * userFollowStatus, the button's look and the stored follow count.
 */
package com.tallarex.huahualock.selections.adapter;

import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.selections.FeedItem;

class ConcernClickListener implements View.OnClickListener {
	final SelectionAdapter adapter;
	final int position;

	ConcernClickListener(final SelectionAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (PreferenceStore.getInstance().getHhid(adapter.context) > 0) {
			adapter.followUser(((FeedItem) adapter.items.get(position)).userId);
			// Going from "0" to "1" hides the button and raises the stored follow count by one (4
			// becomes 5). Any other status is set back to "0", shows the button again and leaves
			// the count unchanged.
			if (((FeedItem) adapter.items.get(position)).userFollowStatus.equals("0")) {
				v.setBackgroundResource(R.drawable.concern_sel);
				v.setVisibility(View.INVISIBLE);
				((FeedItem) adapter.items.get(position)).userFollowStatus = "1";
				int icount = PreferenceStore.getInstance().getFollowNum(adapter.context);
				icount++;
				PreferenceStore.getInstance().setFollowNum(adapter.context, icount);
			} else {
				v.setVisibility(View.VISIBLE);
				v.setBackgroundResource(R.drawable.concern);
				((FeedItem) adapter.items.get(position)).userFollowStatus = "0";
			}
		} else {
			adapter.openLogin();
		}
	}
}
