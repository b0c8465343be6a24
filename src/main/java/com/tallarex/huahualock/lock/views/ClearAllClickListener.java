/*
 * Clears every notification from the lock-screen panel: it broadcasts a clear-all request on the
 * NLSCONTROL action, then empties the panel's shared list and refreshes its adapter.
 */
package com.tallarex.huahualock.lock.views;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.utils.Logger;

class ClearAllClickListener implements View.OnClickListener {
		final NotificationView notificationView;

		ClearAllClickListener(NotificationView notificationView) {
			this.notificationView = notificationView;
		}

		@Override
		public void onClick(View v) {
			Logger.log("click");
			Intent it = new Intent();
			it.setAction("com.seven.notificationlistenerdemo.NLSCONTROL");
			it.putExtra("extra", "clearall");
			notificationView.context.sendBroadcast(it);
			// The adapter counts rows from this same list, so clearing it empties the view at
			// once.
			notificationView.notifications.clear();
			notificationView.adapter.notifyDataSetChanged();
		}
	}
