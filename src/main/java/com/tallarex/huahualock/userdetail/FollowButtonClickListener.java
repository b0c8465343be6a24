/*
 * Toggles following for one row: it fires the follow request for the item's followId, swaps the
 * button background at once, then flips the item's enabled flag so later binds match.
 */
package com.tallarex.huahualock.userdetail;

import android.view.View;

import com.tallarex.huahualock.R;

class FollowButtonClickListener implements View.OnClickListener {
	final FollowAdapter adapter;
	final int position;

	FollowButtonClickListener(FollowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.sendFollowRequest(adapter.items.get(position).followId);
		if (adapter.items.get(position).enabled) {
			v.setBackgroundResource(R.drawable.concern);
			v.setVisibility(View.VISIBLE);
		} else {
			v.setBackgroundResource(R.drawable.concern_sel);
		}

		// The flag flips right after the request is sent, whatever the server later replies.
		adapter.items.get(position).enabled = !adapter.items.get(position).enabled;
	}
}
