/*
 * Checks which wallpaper the lock service shows after each screen-off. Each test writes a
 * wallpaper list as JSON into PreferenceStore, simulates a run of screen-offs and reads the shown
 * item's id from the card. The lock view's rotation index carries over from one screen-off to the
 * next. One test therefore swaps in a shorter list through AppContext partway through a run. The
 * last test makes a refresh due and waits until both the wallpaper request and the update
 * notification have appeared.
 */
package com.tallarex.huahualock.lock.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.LockTestSupport;
import com.tallarex.huahualock.selfupdate.SelfUpdateManager;
import com.tallarex.huahualock.selfupdate.UpdateDownloadService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Which wallpaper the lock shows: a due festival item (type 40/80) within its dates, daily hours and shows
 * a day, else the next in rotation, festival items skipped (the pinned item: LockScreenJobsTest); a due refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class LockRulesTest extends LockTestSupport {

	/**
	 * Builds one wallpaper entry as a JSON object. startSec and endSec are epoch seconds, dayStart
	 * and dayEnd are hours of the day, and timesShow is how many times a day the item may be
	 * shown.
	 */
	private static String item(int id, int type, long startSec, long endSec, int dayStart, int dayEnd, int timesShow) {
		return "{\"id\":" + id + ",\"type\":" + type + ",\"layout\":1,\"color\":\"#FFFFFF\",\"resource\":1,\"is_gif\":\"n\","
				+ "\"text\":\"t" + id + "\",\"start_time\":" + startSec + ",\"end_time\":" + endSec + ",\"day_start_time\":" + dayStart
				+ ",\"day_end_time\":" + dayEnd + ",\"times_show\":" + timesShow + "}";
	}

	/**
	 * An ordinary type-0 rotation item with no dates, a 0 to 24 hour window and no show limit.
	 */
	private static String plain(int id) {
		return item(id, 0, 0, 0, 0, 24, 0);
	}

	/** Stores the list where AppContext reads it, starts the service and returns the ids of the first n screen-offs. */
	private List<Integer> shownIds(int n, String... items) {
		PreferenceStore.getInstance().setWallpaper(app, "[" + String.join(",", items) + "]");
		startLockService();
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < n; i++) {
			// Each pass simulates one screen-off and records the id of the content the card then
			// holds.
			ids.add(screenOff().cardView.content.getId());
		}
		return ids;
	}

	private static long nowSec() {
		// The value is in seconds to match the start_time and end_time fields that item writes.
		return System.currentTimeMillis() / 1000;
	}

	private static int hour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	@Test
	public void rotationWrapsAndSkipsFestivalItems() {
		// This type-40 item is within its dates but has timesShow 0, so it is never due. The
		// expected 1,2,3,1,2 shows that it is skipped and that the rotation wraps after the last
		// item.
		String notDue = item(9, 40, nowSec() - 86400, nowSec() + 86400, 0, 24, 0);
		assertEquals(List.of(1, 2, 3, 1, 2), shownIds(5, plain(1), plain(2), notDue, plain(3)));
	}

	@Test
	public void dueFestivalItemComesFirstOncePerInterval() {
		// 24 hours and one show a day: shown at the first screen-off, then not again today
		String festival = item(40, 80, nowSec() - 86400, nowSec() + 86400, 0, 24, 1);
		// With the list [1, 40, 2], the festival item comes first and the rotation then carries on
		// from its position. That gives 2, then a wrap that skips 40 and lands on 1, then 2.
		assertEquals(List.of(40, 2, 1, 2), shownIds(4, plain(1), festival, plain(2)));
		// A festival item that has been shown leaves a time stamp stored under its id.
		assertTrue(PreferenceStore.getInstance().getEventTime(app, "40") > 0);
	}

	@Test
	public void festivalItemOutsideItsDatesOrHoursIsNotShown() {
		int h = hour();
		// A stamp is planted for item 41 so that the final assertion can show it is removed once
		// the item's end date has passed.
		PreferenceStore.getInstance().setEventTime(app, "41", 12345L);
		String ended = item(41, 40, nowSec() - 2 * 86400, nowSec() - 86400, 0, 24, 3);
		// The window opens the hour after now and lasts one hour, so the current hour always falls
		// outside it. For example, at 23:xx the window is 0 to 1.
		String otherHours = item(42, 40, nowSec() - 86400, nowSec() + 86400, (h + 1) % 24, (h + 1) % 24 + 1, 3);
		assertEquals(List.of(1, 2), shownIds(2, plain(1), ended, otherHours, plain(2)));
		assertEquals("the stamp of an ended item is dropped", 0, PreferenceStore.getInstance().getEventTime(app, "41"));
	}

	@Test
	public void shorterListFromARefreshKeepsTheIndexInRange() throws JSONException {
		shownIds(3, plain(1), plain(2), plain(3));
		// After three screen-offs on a three-item list, the index points at the last entry, 2.
		assertEquals(2, lockView().itemIndex);
		AppContext.getInstance().parseWallpapers(new JSONArray("[" + plain(5) + "]"));
		// The new list holds one item, so index 2 is out of range for it. The next screen-off must
		// still show item 5.
		assertEquals(5, screenOff().cardView.content.getId());
	}

	@Test
	public void aDueRefreshReloadsTheListAndOffersTheUpdateAsANotification() {
		server.setUpdate(20004, "2.0.4");
		PreferenceStore.getInstance().setAppFirstOpen(app, false);
		// Clearing the stored update time to 0 makes the refresh due, and setting first-open to
		// false keeps the first-run path out of the way.
		PreferenceStore.getInstance().setUpdateTime(app, 0);
		// the first SCREEN_OFF builds the overlay, the next moves it on (applyItem)
		shownIds(2, plain(1), plain(2));
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The wallpaper fetch and the update check finish asynchronously, so the test polls until
		// both have happened.
		waitFor(() -> server.lastParams("/api_wallpaper/get_wallpaper_by_tag") != null
				&& shadowOf(notifications).getNotification(SelfUpdateManager.NOTIFICATION_ID) != null);
		PendingIntent offer = shadowOf(notifications).getNotification(SelfUpdateManager.NOTIFICATION_ID).contentIntent;
		// The notification must start a service rather than an activity. The saved intent names
		// UpdateDownloadService and carries the package address in sWebPage.
		assertTrue(shadowOf(offer).isServiceIntent());
		Intent download = shadowOf(offer).getSavedIntent();
		assertEquals(UpdateDownloadService.class.getName(), download.getComponent().getClassName());
		assertTrue(download.getStringExtra("sWebPage").endsWith(".apk"));
	}
}
