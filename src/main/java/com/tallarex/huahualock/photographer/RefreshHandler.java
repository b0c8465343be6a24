/*
 * Ends the pull-to-refresh animation when it receives message 1, which RefreshListener posts two
 * seconds after each request. Other messages are ignored.
 */
package com.tallarex.huahualock.photographer;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final PhotographerView owner;

	RefreshHandler(PhotographerView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			owner.listView.onRefreshComplete();
		}
	}
}
