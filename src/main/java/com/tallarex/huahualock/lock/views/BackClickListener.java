/*
 * Forwards a click on the notification panel's back image to that panel's BackPressedListener,
 * which is read at click time, so it can be set after construction.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

class  BackClickListener implements View.OnClickListener {
		final NotificationView notificationView;

		BackClickListener(NotificationView notificationView) {
			this.notificationView = notificationView;
		}

		@Override
		public void onClick(View v) {
			notificationView.backPressedListener.onBack();
		}
	}
