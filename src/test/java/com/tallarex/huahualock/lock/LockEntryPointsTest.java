/*
 * Robolectric tests that drive the lock from outside and open the screens other parts of the app
 * start. Calls and alarms reach the lock service as broadcasts, and each test then checks whether
 * the lock is showing. The preview, lock period and share activities are built straight from
 * intents. Results are checked in PreferenceStore, in files under AppConfig.appDataDir and in the
 * intents and broadcasts the shadows recorded. The inherited helpers (startLockService, idle,
 * idleFor, waitFor, lockShowing, host, field, awaitToast) hold the shared app and looper control.
 */
package com.tallarex.huahualock.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Calls and alarms around the lock, and the screens other parts of the app open: preview, share image,
 * lock period, share.
 */
@RunWith(RobolectricTestRunner.class)
public class LockEntryPointsTest extends LockTestSupport {

	/**
	 * Brings a lock into view for the call and alarm tests: one sample wallpaper is saved as a
	 * one-element JSON array, the service is started and a screen-off broadcast is sent. The final
	 * assert makes a failed setup fail here rather than later.
	 */
	private void showLock() {
		PreferenceStore.getInstance().setWallpaper(app, "[" + AppUtils.sampleWallpaperJsons[0] + "]");
		startLockService();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertTrue(lockShowing());
	}

	/**
	 * The broadcast carries no call-state extra, so the state is set on the shadow
	 * TelephonyManager before the broadcast is sent. idle() then lets the receiver run before the
	 * caller asserts.
	 */
	private void callState(int state) {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state);
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		idle();
	}

	@Test
	public void ringingCallHidesTheLockAndIdleBringsItBack() {
		showLock();
		callState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(lockShowing());
		callState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(lockShowing());
	}

	@Test
	public void ringingAlarmHidesTheLockUntilDoneAndShowsNoneThatWasNotThere() {
		// Alert then done, with no lock shown, must not raise one. The second half repeats the
		// pair with a lock showing and expects it hidden between the two broadcasts.
		startLockService();
		app.sendBroadcast(new Intent(AlarmReceiver.ALARM_ALERT_ACTION));
		app.sendBroadcast(new Intent(AlarmReceiver.ALARM_DONE_ACTION));
		idle();
		assertFalse(lockShowing());
		showLock();
		app.sendBroadcast(new Intent(AlarmReceiver.ALARM_ALERT_ACTION));
		idle();
		assertFalse(lockShowing());
		app.sendBroadcast(new Intent(AlarmReceiver.ALARM_DONE_ACTION));
		idle();
		assertTrue(lockShowing());
	}

	private PreViewActivity preview(Intent intent) {
		PreViewActivity activity = Robolectric.buildActivity(PreViewActivity.class, intent).setup().get();
		// The preview view turns visible only after asynchronous loading, so the helper polls
		// instead of asserting right after setup().
		waitFor(() -> activity.previewView != null && activity.previewView.getVisibility() == View.VISIBLE);
		return activity;
	}

	@Test
	public void previewByIdDownloadsAndShowsTheWallpaper() throws Exception {
		PreViewActivity activity = preview(new Intent(app, PreViewActivity.class).putExtra("wallpaper_id", "2"));
		// The intent carried only the string "2". The activity must have resolved it to the
		// wallpaper whose id is 2.
		assertEquals(2, activity.wallpaper.getId());
		// stored as the card's reader (LockScreenView2.loadImage) restores it: every 977th byte inverted
		byte[] stored = Files.readAllBytes(new File(AppConfig.appDataDir, activity.wallpaper.getLocalUrl()).toPath());
		for (int i = 0; i < stored.length; i += 977) stored[i] = (byte) ~stored[i];
		// ImageIO.read returns null for bytes it cannot decode, so a non-null image shows the
		// restored file is a valid picture.
		assertNotNull(ImageIO.read(new ByteArrayInputStream(stored)));
		TextView caption = activity.previewView.findViewById(R.id.peiciTxt);
		assertEquals(activity.wallpaper.getText(), caption.getText().toString());
	}

	@Test
	public void aFailedWallpaperDownloadShowsTheLoadFailure() {
		// Both resolution URLs in the JSON point at id 9999, which the server does not serve, so
		// every download path fails.
		String missing = ApiUrls.httpsBaseUrl + "/upload/wallpaper/9999.png";
		PreViewActivity activity = Robolectric.buildActivity(PreViewActivity.class, new Intent(app, PreViewActivity.class).putExtra("wallpaper",
				"{\"id\":9999,\"local_url\":\"9999.uwp\",\"t_720\":\"" + missing + "\",\"t_1080\":\"" + missing + "\"}")).setup().get();
		// No assert follows: waitFor fails the test if the loading text never becomes the
		// load-failure string.
		waitFor(() -> app.getString(R.string.loading_fail).equals(activity.loadingText.getText().toString()));
	}

	@Test
	public void previewOfABuiltInWallpaperIsNotPinnedUntilTheLockBoxPinsItForThreeDays() {
		new File(AppConfig.appDataDir).mkdirs();
		// Built-in sample wallpapers carry negative ids. Sample 1 has id -2, sample 2 has id -3.
		PreViewActivity activity = preview(new Intent(app, PreViewActivity.class).putExtra("wallpaper", AppUtils.sampleWallpaperJsons[1]));
		assertEquals(-2, activity.wallpaper.getId());
		PreferenceStore prefs = PreferenceStore.getInstance();
		assertEquals(null, prefs.getLockPaper(app));
		CheckBox box = (CheckBox) field(activity, "lockCheckBox");
		assertFalse(box.isChecked());
		long now = System.currentTimeMillis();
		box.performClick();
		assertEquals(-2, prefs.getLockPaper(app).getId());
		// 259200000 ms is 3 × 86400000, three days from the click. The one-minute (60000 ms)
		// window absorbs the time between reading now and the click.
		assertTrue(Math.abs(prefs.getEndTime(app) - (now + 259200000L)) < 60000);
		// A second click on the box removes the pin again.
		box.performClick();
		assertEquals(null, prefs.getLockPaper(app));
	}

	@Test
	public void shareImageOpensTheChooserWithTheCapturedCard() {
		Activity activity = host();
		// The old share file is deleted so the later length check proves a fresh capture was
		// written.
		new File(AppConfig.appDataDir, "share.jpg").delete();
		new ShareImageLoader(4, activity);
		waitFor(() -> new File(AppConfig.appDataDir, "4.uwp").exists());
		// The chooser is expected only after a delay, so the clock is advanced 2100 ms before the
		// started activity is read.
		idleFor(2100);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertNotNull(chooser);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertTrue(new File(AppConfig.appDataDir, "share.jpg").length() > 0);
	}

	@Test
	public void shareImageOfAnUnknownWallpaperSaysSo() {
		Activity activity = host();
		new ShareImageLoader(9999, activity);
		awaitToast("创建分享图片失败");
	}

	@Test
	public void lockPeriodPinsForTheChosenDaysAndTellsTheLock() throws Exception {
		Content wallpaper = Content.fromJson(AppUtils.sampleWallpaperJsons[2]);
		Intent intent = new Intent(app, LockdateActivity.class).putExtra("wallpaper", wallpaper).putExtra("isdiy", false);
		ActivityController<LockdateActivity> controller = Robolectric.buildActivity(LockdateActivity.class, intent).setup();
		LockdateActivity activity = controller.get();
		// Clicking ll2 checks the second box and clears the first. The three-day pin asserted
		// below follows from that choice.
		activity.findViewById(R.id.ll2).performClick();
		assertTrue(activity.secondCheckBox.isChecked());
		assertFalse(activity.firstCheckBox.isChecked());
		long now = System.currentTimeMillis();
		activity.findViewById(R.id.settolockTxt).performClick();
		PreferenceStore prefs = PreferenceStore.getInstance();
		assertEquals(-3, prefs.getLockPaper(app).getId());
		assertTrue(Math.abs(prefs.getEndTime(app) - (now + 3 * 86400000L)) < 60000);
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// The last recorded broadcast must be the custom lock action, so the lock learns of the
		// new pin.
		assertEquals("com.tallarex.customlock", sent.get(sent.size() - 1).getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareActivityPublishesToQzoneAndCloses() {
		// With type extra 1 the activity is expected to finish after one idle pass, with no
		// further input.
		ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
				new Intent(app, ShareActivity.class).putExtra("type", 1)).setup().get();
		idle();
		assertTrue(activity.isFinishing());
	}
}
