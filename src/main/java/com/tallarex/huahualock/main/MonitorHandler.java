/*
 * Routes messages to a NotificationMonitor on the thread of the looper this handler was created
 * on: what equal to 0 calls refreshActiveNotifications, and every other code is ignored.
 */
package com.tallarex.huahualock.main;

import android.os.Handler;
import android.os.Message;

class MonitorHandler extends Handler {
	final NotificationMonitor monitor;

	MonitorHandler(NotificationMonitor localNotificationMonitor) {
		this.monitor = localNotificationMonitor;
	}

	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			break;
		case 0:
			this.monitor.refreshActiveNotifications();
			break;
		}
	}

}
