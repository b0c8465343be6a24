/*
 * Tests of the self-update flow: the check started from Settings, the silent check made through
 * SelfUpdateManager, and UpdateDownloadService, which downloads the APK and starts the installer.
 * The server's offered version decides whether a dialog, a toast or nothing follows. The download
 * test drives the service by hand, one main-looper task at a time, so that its progress
 * notification can be caught before the finished download cancels it.
 */
package com.tallarex.huahualock.selfupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.main.settings.SettingsActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The update check (manual from Settings, silent from the main screen; from the lock screen: LockRulesTest) and the APK
 * download service.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest extends AppTestSupport {

	/**
	 * The log line of an update check, used to tell whether a check reached the server.
	 */
	private static final String INDEX = "GET /api_update/index";

	/**
	 * Opens Settings and taps the check-update entry, which starts the manual check.
	 */
	private SettingsActivity checkFromSettings() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		settings.findViewById(R.id.check_update).performClick();
		return settings;
	}

	private NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void aNewerVersionIsOfferedThenDownloadedWithProgressAndHandedToTheInstaller() {
		// The server offers version 2.0.4 (code 20004), which the first test takes to be newer
		// than the installed app.
		server.setUpdate(20004, "2.0.4");
		checkFromSettings();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Accepting the dialog is expected to start the download service rather than download in
		// place.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The intent is taken from the recorded service starts, then replayed on a service built
		// by hand.
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(UpdateDownloadService.class.getName(), start.getComponent().getClassName());

		UpdateDownloadService service = Robolectric.buildService(UpdateDownloadService.class, start).create().get();
		// started directly: the controller's startCommand idles the main looper, which may run the start and the end
		// of the download before the loop below looks at the notification
		service.onStartCommand(start, 0, 1);
		// one main-looper task at a time, so the progress notification is seen before the finished download cancels it
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Set once any task has run while the download notification existed.
		boolean progressShown = false;
		// A ten-second limit stops the loop if the service never stops itself.
		long deadline = System.currentTimeMillis() + 10000;
		while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < deadline) {
			if (!looper.isIdle()) {
				looper.runOneTask();
				// The notification is checked after every task, and |= keeps the result once it
				// has been seen.
				progressShown |= shadowOf(notifications()).getNotification(UpdateDownloadService.NOTIFICATION_ID) != null;
			} else {
				// Nothing is queued yet, so the thread yields while the download runs in the
				// background.
				Thread.yield();
			}
		}
		assertTrue(progressShown);
		assertTrue(shadowOf(service).isStoppedBySelf());
		// After stopping, the service starts a view intent with the APK MIME type, pointing at a
		// non-empty downloaded file.
		Intent install = nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}

	@Test
	public void theSameVersionSaysItIsTheNewestAndGivesTheButtonBack() {
		SettingsActivity settings = checkFromSettings();
		// The entry is unclickable while the check runs and clickable again after the "newest
		// version" toast.
		assertFalse(settings.findViewById(R.id.check_update).isClickable());
		awaitToast(app.getString(R.string.selfupdate_current_newest_version));
		assertTrue(settings.findViewById(R.id.check_update).isClickable());
	}

	@Test
	public void theManualCheckReportsAFailedConnectionAndWithoutSdCardOrNetworkSaysSoWithoutAsking() {
		// With the server down the manual check reports a failed connection.
		server.stop();
		checkFromSettings();
		awaitToast(app.getString(R.string.selfupdate_net_connect_fail));
		server.reset();
		// With the SD card removed the check stops with its own toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		checkFromSettings();
		awaitToast(app.getString(R.string.selfupdate_no_sd_card));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the check says the connection failed without asking the server.
		shadowOf(cm).setActiveNetworkInfo(null);
		checkFromSettings();
		awaitToast(app.getString(R.string.selfupdate_net_connect_fail));
		// The log checked here follows the reset, so it covers only the SD-card and no-network
		// checks.
		assertFalse(server.requests().contains(INDEX));
	}

	@Test
	public void theSilentCheckAsksAtMostOnceAnHour() throws Exception {
		// The first silent check goes out and records when it ran.
		new SelfUpdateManager(app, "app", false, false).checkForUpdate();
		waitFor(() -> server.requests().contains(INDEX));
		server.reset();
		// A second check straight after must stay quiet; the sleep and idle give any request time
		// to show in the log before the assertion.
		new SelfUpdateManager(app, "app", false, false).checkForUpdate();
		Thread.sleep(300);
		idle();
		assertFalse(server.requests().contains(INDEX));
		// The stored time is moved back 61 minutes, just past the hour, so the next check goes out
		// again.
		app.getSharedPreferences("RefreshUpdateTimer", Context.MODE_MULTI_PROCESS).edit()
				.putLong("lastUpdateTime", System.currentTimeMillis() - 61 * 60 * 1000L).commit();
		new SelfUpdateManager(app, "app", false, false).checkForUpdate();
		waitFor(() -> server.requests().contains(INDEX));
	}
}
