package com.tallarex.huahualock.lock.views;

import android.service.notification.StatusBarNotification;
import android.widget.ListView;

import com.tallarex.huahualock.lock.utils.SwipeDismissListener;

class SwipeDismissCallbackImpl implements SwipeDismissListener.SwipeDismissCallback {
		final NotificationView notificationView;

		SwipeDismissCallbackImpl(NotificationView notificationView) {
			this.notificationView = notificationView;
		}

		/**
		 * Called to determine whether the given position can be dismissed.
		 */
		@Override
		public boolean canDismiss(int position) {
			// Every row can be swiped away.
			return true;
		}

		/**
		 * Called when the user has indicated they would like to dismiss one or more list item
		 * positions.
		 *
		 * @param listView               The originating {@link android.widget.ListView}.
		 * @param reverseSortedPositions An array of positions to dismiss.
		 */
		@Override
		public void onDismiss(ListView listView, int[] reverseSortedPositions) {
			// The positions come highest first, so removing by index leaves the lower positions
			// still pointing at the right items.
			for (int position : reverseSortedPositions) {

				notificationView.dismissNotification((StatusBarNotification) notificationView.notifications.get(position));
				notificationView.notifications.remove(position);
			}
			notificationView.adapter.updateItems(notificationView.notifications);
		}
	}
