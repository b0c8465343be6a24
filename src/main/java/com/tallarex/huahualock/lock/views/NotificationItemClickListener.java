/*
 * Opens a tapped lock-screen notification: it unlocks the lock screen first and then sends the
 * notification's content intent. Only if sending succeeds is the item removed from the panel's
 * shared list and the adapter refreshed. A cancelled pending intent leaves the item in place and
 * just prints the stack trace.
 */
package com.tallarex.huahualock.lock.views;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.AdapterView;

class NotificationItemClickListener implements AdapterView.OnItemClickListener {
		final NotificationView notificationView;

		NotificationItemClickListener(NotificationView notificationView) {
			this.notificationView = notificationView;
		}

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {

			notificationView.unlockHandler.unlock();

			try {
				((StatusBarNotification) notificationView.notifications.get(position)).getNotification().contentIntent.send();
				notificationView.notifications.remove(position);
				notificationView.adapter.notifyDataSetChanged();

			} catch (PendingIntent.CanceledException e) {
				e.printStackTrace();

			}

		}


	}
