/*
 * Checks the notifications shown on the lock screen, from a posted message to opening and clearing
 * it. showLock starts the lock service and creates NotificationMonitor before sending SCREEN_OFF.
 * post adds a notification to the monitor's shadow and calls onNotificationPosted by hand. Swipes
 * and clear-all are checked through the ACTION_NLS_CONTROL broadcasts that lastControl finds.
 */
package com.tallarex.huahualock.lock.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.lock.LockTestSupport;
import com.tallarex.huahualock.main.NotificationMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Lock-screen notifications: red dot on the bell, the list over a blur, open and clear all.
 */
@RunWith(RobolectricTestRunner.class)
public class LockNotificationsTest extends LockTestSupport {

	/**
	 * Set by showLock; post needs it, so every test calls showLock first.
	 */
	private NotificationMonitor monitor;

	private StatusBarNotification post(int id, String title) {
		Intent open = new Intent(Intent.ACTION_VIEW).setPackage("com.example.chat").putExtra("id", id);
		Notification n = new Notification.Builder(app, "chat").setContentTitle(title).setContentText("hi")
				.setSmallIcon(android.R.drawable.ic_dialog_email)
				.setContentIntent(PendingIntent.getActivity(app, id, open, PendingIntent.FLAG_IMMUTABLE)).build();
		// The shadow returns only a key, so the StatusBarNotification is found among the active
		// ones by that key.
		String key = shadowOf(monitor).addActiveNotification("com.example.chat", id, n);
		StatusBarNotification posted = null;
		for (StatusBarNotification sbn : monitor.getActiveNotifications()) {
			if (sbn.getKey().equals(key)) {
				posted = sbn;
			}
		}
		monitor.onNotificationPosted(posted);
		idle();
		return posted;
	}

	private LockScreenView showLock() {
		startLockService();
		// The monitor is created after the service and before SCREEN_OFF, so the overlay it shows
		// can receive posts.
		monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
		return screenOff();
	}

	@Test
	public void newMessageLightsTheRedDotAndTheListOpensIt() {
		LockScreenView lock = showLock();
		assertEquals(View.GONE, lock.cardView.redDotImage.getVisibility());
		post(7, "小明");
		assertEquals(View.VISIBLE, lock.cardView.redDotImage.getVisibility());
		lock.cardView.bellImage.performClick();
		idle();
		assertEquals(View.VISIBLE, lock.lockPage.getVisibility());
		// Opening the list counts as seeing the notifications, so the dot goes out.
		assertEquals("seen: the dot goes out", View.GONE, lock.cardView.redDotImage.getVisibility());
		assertEquals(1, lock.lockPage.adapter.getCount());
		android.widget.ListView list = lock.lockPage.findViewById(R.id.listview);
		// Opening row 0 sends its content intent: the row leaves the list, the lock hides, and the
		// started intent is the one built in post with id 7.
		list.performItemClick(null, 0, 0);
		idle();
		assertEquals("the opened row leaves the list", 0, list.getCount());
		assertFalse(lockShowing());
		Intent opened = nextStarted();
		assertEquals("com.example.chat", opened.getPackage());
		assertEquals(7, opened.getIntExtra("id", 0));
	}

	@Test
	public void aSwipedRowIsCancelledAndClearAllEmptiesTheRest() {
		LockScreenView lock = showLock();
		post(1, "a");
		StatusBarNotification second = post(2, "b");
		post(3, "c");
		lock.cardView.bellImage.performClick();
		idle();
		// Position 1 is the second posted notification ("b"), so its id and package must be in the
		// cancel request.
		new SwipeDismissCallbackImpl(lock.lockPage).onDismiss(null, new int[] { 1 });
		idle();
		assertEquals(2, lock.lockPage.adapter.getCount());
		assertEquals(String.valueOf(second.getId()), lastControl().getStringExtra("extra"));
		assertEquals("com.example.chat", lastControl().getStringExtra("package"));
		// Clear all empties the list and sends "clearall" as the extra; back then hides the list
		// but keeps the lock.
		lock.lockPage.findViewById(R.id.clearall).performClick();
		idle();
		assertEquals(0, lock.lockPage.adapter.getCount());
		assertEquals("clearall", lastControl().getStringExtra("extra"));
		lock.lockPage.findViewById(R.id.backimg).performClick();
		idle();
		assertEquals(View.GONE, lock.lockPage.getVisibility());
		assertTrue(lockShowing());
	}

	/** The last request to NotificationMonitor to cancel notifications. */
	private Intent lastControl() {
		// Every broadcast since the start is scanned and the last control request kept; null if
		// none was sent.
		Intent last = null;
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			if (NotificationMonitor.ACTION_NLS_CONTROL.equals(sent.getAction())) {
				last = sent;
			}
		}
		return last;
	}
}
