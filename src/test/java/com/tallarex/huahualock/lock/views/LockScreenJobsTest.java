/*
 * Robolectric tests of the lock screen view that appears on screen-off. Each test starts the lock
 * service, loads the server's wallpapers and turns the screen off, then drives the LockScreenView
 * through synthetic touch streams, clicks on menu and popup views, and broadcasts. Assertions read
 * the view's fields, PreferenceStore, the shared server's records and the intents the shadow
 * application saw started. The @Before method picks one tag so the wallpaper list is fixed, and
 * the lock field is filled by showLock. Every touch helper therefore needs showLock to have run
 * first.
 */
package com.tallarex.huahualock.lock.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.lock.LockTestSupport;
import com.tallarex.huahualock.lock.utils.PatternView;
import com.tallarex.huahualock.main.settings.SettingsActivity;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.AppConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lock screen's jobs: overlay, unlock, menu, like, share, weather, caption, battery.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenJobsTest extends LockTestSupport {

	/**
	 * Set only by showLock. It is null before that, and freeSpot, swipeRight, clickMenu and the
	 * others all read it.
	 */
	private LockScreenView lock;
	private PreferenceStore prefs;

	@Before
	public void selectTag() {
		// Tag ids are stored with a comma on each side, so a single tag 19 is ",19,".
		prefs = PreferenceStore.getInstance();
		// tag 19 holds wallpapers 1-3 on the stand-in, none of them a festival item
		prefs.setSelectedTagIds(app, ",19,");
	}

	private LockScreenView showLock() {
		startLockService();
		loadServerWallpapers();
		lock = screenOff();
		return lock;
	}

	/** A point of the card that no clickable child covers, so the card's own touch listener gets it. */
	private float[] freeSpot(float y) {
		ViewGroup card = lock.cardView.lockView;
		android.graphics.Rect r = new android.graphics.Rect();
		// Scans x from 2 in steps of 4 up to a third of the width. At each x it checks every
		// child's hit rect. A visible child covers the point if it is clickable or is a ViewGroup,
		// because a group may take the touch itself. The first uncovered x is returned.
		for (float x = 2; x < ScreenSize.width / 3; x += 4) {
			boolean covered = false;
			for (int i = 0; i < card.getChildCount(); i++) {
				View c = card.getChildAt(i);
				c.getHitRect(r);
				if (c.getVisibility() == View.VISIBLE && (c.isClickable() || c instanceof ViewGroup) && r.contains((int) x, (int) y)) {
					covered = true;
				}
			}
			if (!covered) {
				return new float[] { x, y };
			}
		}
		// If every probed x along the row is covered, the test stops here rather than sending a
		// swipe that a child would swallow.
		throw new AssertionError("no free spot at y=" + y);
	}

	private void drag(View v, float fromX, float fromY, float toX, float toY) {
		// All four events share the down time t and are 10 ms apart. The midpoint move and the end
		// move give the card's listener real motion before the UP. For example, a drag from x 2 to
		// 434 passes x 218.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	private void swipeRight(float distance) {
		float[] p = freeSpot(ScreenSize.height / 2);
		drag(lock.cardView.lockView, p[0], p[1], p[0] + distance, p[1]);
	}

	private void swipeUpFromMenuZone() {
		// Starts at 97% of the height, in the bottom strip, and moves up a fifth of the height. On
		// a 1280-pixel screen it goes from y 1241.6 to 985.6.
		float x = ScreenSize.width / 2, y = ScreenSize.height * 0.97f;
		drag(lock.cardView.lockView, x, y, x, y - ScreenSize.height / 5);
	}

	private void clickMenu(int id) {
		lock.menuPopup.getContentView().findViewById(id).performClick();
		idle();
	}

	private void typeDigits(String digits) {
		for (char c : digits.toCharArray()) {
			// Keypad ids are looked up by name, so "2580" clicks txt_num2, txt_num5, txt_num8 and
			// txt_num0 in that order.
			int id = app.getResources().getIdentifier("txt_num" + c, "id", app.getPackageName());
			lock.mainPage.findViewById(id).performClick();
		}
		idle();
	}

	/** The caption of the card's style: horizontal, or vertical in style 3. */
	private TextView captionView() {
		TextView peici = lock.cardView.findViewById(R.id.peiciTxt);
		// The style-3 card has no peiciTxt, so findViewById returns null and the vertical caption
		// is used instead.
		return peici != null ? peici : lock.cardView.findViewById(R.id.verticalTxt);
	}

	private String caption() {
		return captionView().getText().toString();
	}

	// ---- one test a job ----

	@Test
	public void screenOffShowsTheServerWallpaperWithCaptionAndClockAndScreenOnKeepsIt() {
		// The clock is read between two formatted times. Accepting either one keeps the test
		// passing when a minute boundary falls during showLock.
		String before = new SimpleDateFormat("HH:mm").format(new Date());
		showLock();
		assertTrue(lockShowing());
		List<Content> list = AppContext.getInstance().getWallpapers(false);
		// The card must show the first wallpaper of the list the app loaded from the server.
		assertEquals(list.get(0).getId(), lock.cardView.content.getId());
		assertEquals(list.get(0).getText(), caption());
		String clock = ((TextView) lock.cardView.findViewById(R.id.timeTxt)).getText().toString();
		assertTrue(clock, clock.equals(before) || clock.equals(new SimpleDateFormat("HH:mm").format(new Date())));
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle();
		assertTrue(lockShowing());
	}

	@Test
	public void weatherOfTheLocatedCityIsOnTheCardAndTheInfoAreaTapShowsIt() {
		showLock();
		// the Baidu stand-in answers 北京市; the card asks the backend for 北京
		TextView temperature = lock.cardView.findViewById(R.id.temTxt);
		// Both the temperature view and the location holder's weather fill in asynchronously, so
		// the test polls until both are present.
		waitFor(() -> temperature.getVisibility() == View.VISIBLE && lock.locationHolder.getWeather() != null);
		assertEquals("12°", temperature.getText().toString());
		assertTrue(prefs.getWeatherJson(app).contains("北京"));
		// The info area toggles the weather popup. The second tap below closes it again.
		lock.cardView.findViewById(R.id.myll).performClick();
		assertTrue(lock.weatherPopup.isShowing());
		assertEquals("北京", ((TextView) lock.weatherView.findViewById(R.id.cityTxt)).getText().toString());
		lock.cardView.findViewById(R.id.myll).performClick();
		assertFalse(lock.weatherPopup.isShowing());
	}

	@Test
	public void disabledLockIgnoresScreenOff() {
		// With the lock disabled, a screen-off broadcast must leave nothing on screen.
		prefs.setHuahualockEnabled(app, false);
		startLockService();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		assertFalse(lockShowing());
	}

	@Test
	public void onlyASwipeOverTwoFifthsOfTheWidthUnlocks() {
		showLock();
		// A swipe of 0.3 of the width keeps the lock and leaves the unlock hint visible. The later
		// swipe of 0.6 of the width unlocks.
		swipeRight(ScreenSize.width * 0.3f);
		idleFor(600);
		assertTrue(lockShowing());
		assertEquals(View.VISIBLE, lock.findViewById(R.id.unlock).getVisibility());
		swipeRight(ScreenSize.width * 0.6f);
		idle();
		assertFalse(lockShowing());
	}

	@Test
	public void pinWinsOverThePatternAndUnlocksOnlyWithTheRightDigits() {
		// Both a PIN and a pattern are stored. After the swipe the PIN page (mainPage) is visible
		// and the pattern page (settingsPage) is gone.
		prefs.setUserNumberPassword(app, "2580");
		prefs.setUserPatternPassword(app, "01258");
		showLock();
		swipeRight(ScreenSize.width * 0.6f);
		idleFor(600);
		assertEquals(View.VISIBLE, lock.mainPage.getVisibility());
		assertEquals(View.GONE, lock.settingsPage.getVisibility());
		typeDigits("2581");
		assertTrue(lockShowing());
		assertEquals(app.getString(R.string.input_old_password_wrong), lock.mainPage.passwordText.getText().toString());
		// Waits 100 ms after the wrong entry before typing the right digits.
		idleFor(100);
		typeDigits("2580");
		assertFalse(lockShowing());
	}

	private void drawPattern(PatternView view, int... cells) {
		// Measured and laid out at exactly 300 × 300, so each of the 3 × 3 cells is 100 pixels
		// square.
		view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 300, 300);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < cells.length; i++) {
			// Cell c sits in column c % 3 and row c / 3, with its centre at 50 + 100 times each.
			// Cell 5 is at (250, 150) and cell 7 at (150, 250).
			float x = 50 + 100 * (cells[i] % 3), y = 50 + 100 * (cells[i] / 3);
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// UP lands on cell 8's centre, (250, 250), so the finger ends on a cell.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 99, MotionEvent.ACTION_UP, 250, 250, 0));
		idle();
	}

	@Test
	public void patternUnlocksOnlyWithTheStoredPattern() {
		prefs.setUserPatternPassword(app, "01258");
		showLock();
		swipeRight(ScreenSize.width * 0.6f);
		idleFor(600);
		assertEquals(View.VISIBLE, lock.settingsPage.getVisibility());
		PatternView pattern = lock.settingsPage.findViewById(R.id.patterview);
		// Three cells are fewer than the five the pattern page requires, so the lock stays and the
		// tip asks for at least five.
		drawPattern(pattern, 0, 1, 2);
		assertTrue("fewer than 5 cells", lockShowing());
		assertEquals(app.getString(R.string.pattern_draw_at_lesat5), lock.settingsPage.tipText.getText().toString());
		drawPattern(pattern, 0, 3, 6, 7, 8);
		assertTrue("wrong pattern", lockShowing());
		// After the wrong pattern, the tip changes back to asking for the old pattern only once
		// 500 ms have passed.
		idleFor(500);
		assertEquals(app.getString(R.string.pattern_draw_old), lock.settingsPage.tipText.getText().toString());
		// 0 -> 2 passes over 1, which joins the pattern: 0,1,2,5,8
		drawPattern(pattern, 0, 2, 5, 8);
		assertFalse(lockShowing());
	}

	@Test
	public void backFromPinPageForgetsTheMenuLaunch() {
		prefs.setUserNumberPassword(app, "2580");
		showLock();
		// Opening the menu and tapping the settings icon brings up the PIN page first.
		swipeUpFromMenuZone();
		clickMenu(R.id.locksettingImg);
		idleFor(50);
		assertEquals(View.VISIBLE, lock.mainPage.getVisibility());
		lock.mainPage.findViewById(R.id.btn_back).performClick();
		idle();
		assertEquals(View.GONE, lock.mainPage.getVisibility());
		assertTrue(lockShowing());
		swipeRight(ScreenSize.width * 0.6f);
		idleFor(50);
		typeDigits("2580");
		assertFalse(lockShowing());
		// nextStarted() returns null here: backing out of the PIN page dropped the settings
		// launch, so a later unlock starts nothing.
		assertEquals("settings is not started after backing out", null, nextStarted());
	}

	@Test
	public void swipeUpOpensTheMenuAndNextAndPreviousWrap() {
		showLock();
		swipeUpFromMenuZone();
		assertTrue(lock.menuPopup.isShowing());
		List<Content> list = lock.itemList;
		// One "next" moves to index 1. Two "last" clicks go back to index 0 and then wrap to the
		// final item.
		clickMenu(R.id.nextimg);
		assertEquals(list.get(1).getId(), lock.cardView.content.getId());
		clickMenu(R.id.lastimg);
		clickMenu(R.id.lastimg);
		assertEquals(list.get(list.size() - 1).getId(), lock.cardView.content.getId());
	}

	@Test
	public void menuPinKeepsTheWallpaperUntilItExpiresAndTappedAgainUnpins() {
		showLock();
		swipeUpFromMenuZone();
		Content pinned = lock.currentItem;
		long now = System.currentTimeMillis();
		// Two taps pin and then unpin, which clears the end time to 0. The third tap pins for
		// three days and opens the period popup.
		clickMenu(R.id.locknowImg);
		clickMenu(R.id.locknowImg);
		assertEquals("tapped again: unpinned", null, prefs.getLockPaper(app));
		assertEquals(0, prefs.getEndTime(app));
		clickMenu(R.id.locknowImg);
		assertEquals(pinned.getId(), prefs.getLockPaper(app).getId());
		assertTrue(Math.abs(prefs.getEndTime(app) - (now + 3 * 24 * 3600000L)) < 60000);
		assertTrue(lock.checkBoxPopup.isShowing());
		// The third box extends the pin to 15 days from the original click.
		lock.thirdCheckBox.performClick();
		assertTrue(Math.abs(prefs.getEndTime(app) - (now + 15 * 24 * 3600000L)) < 60000);
		// Two more screen-offs would move the rotation on, but the pinned wallpaper must stay on
		// the card.
		screenOff();
		screenOff();
		assertEquals("pinned stays", pinned.getId(), lock.cardView.content.getId());
		// Moving the end time one second into the past expires the pin, so the next screen-off
		// shows another wallpaper.
		prefs.setEndTime(app, System.currentTimeMillis() - 1000);
		screenOff();
		assertTrue("expired pin gives way to the rotation", pinned.getId() != lock.cardView.content.getId());
	}

	@Test
	public void menuFavouriteTogglesOnTheServer() {
		// Sets hhid to 100002, the user id the server's favourite and praise records are checked
		// against.
		prefs.setHhid(app, 100002);
		showLock();
		swipeUpFromMenuZone();
		int id = lock.currentItem.getId();
		clickMenu(R.id.collectImg);
		waitFor(() -> lock.currentItem.getFav() != 0);
		assertTrue(server.favourite(100002, id));
		clickMenu(R.id.collectImg);
		// The unfavour request is recognised among the recorded broadcasts by the wallpaper id in
		// favorite_id and a status of "2".
		waitFor(() -> unfavSent(id));
		assertFalse(server.favourite(100002, id));
		assertEquals(0, lock.currentItem.getFav());
		// Reapplying the current item re-reads its fav flag into the menu, so the checkbox shows
		// the cleared state.
		lock.applyItem(lock.currentItem);
		assertFalse(((android.widget.CheckBox) lock.menuPopup.getContentView().findViewById(R.id.collectImg)).isChecked());
	}

	private boolean unfavSent(int id) {
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			if (String.valueOf(id).equals(sent.getStringExtra("favorite_id")) && "2".equals(sent.getStringExtra("status"))) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void menuSettingsAlarmCalculatorAndCameraUnlockIntoTheirScreens() {
		showLock();
		String[] actions = new String[4];
		int[] ids = { R.id.clockImg, R.id.calculatorImg, R.id.cameraImg, R.id.locksettingImg };
		for (int i = 0; i < ids.length; i++) {
			// Every menu item here unlocks, so the lock is shown again and the menu reopened
			// before each click.
			screenOff();
			swipeUpFromMenuZone();
			clickMenu(ids[i]);
			assertFalse(lockShowing());
			Intent started = nextStarted();
			// Explicit intents are identified by component class name, implicit ones by their
			// action.
			actions[i] = started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
		}
		assertEquals(android.provider.AlarmClock.ACTION_SET_ALARM, actions[0]);
		assertEquals("com.android.calculator2.Calculator", actions[1]);
		assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, actions[2]);
		assertEquals(SettingsActivity.class.getName(), actions[3]);
	}

	@Test
	public void menuShareSavesTheCardAndOpensTheChooser() {
		new File(AppConfig.appDataDir, "share.jpg").delete();
		showLock();
		swipeUpFromMenuZone();
		clickMenu(R.id.shareImg);
		idleFor(50);
		assertFalse(lockShowing());
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(new File(AppConfig.appDataDir, "share.jpg").length() > 0);
	}

	@Test
	public void likeSendsPraiseAndOpensThePanel() {
		prefs.setHhid(app, 100002);
		showLock();
		Content shown = lock.cardView.content;
		// The praise count before the tap. The test later expects exactly one more.
		int count = server.praiseCount(shown.getId());
		lock.cardView.likeImage.performClick();
		assertTrue(lock.sharePopup.isShowing());
		waitFor(shown::isPraised);
		assertTrue(server.praised(100002, shown.getId()));
		assertEquals(count + 1, server.praiseCount(shown.getId()));
		assertEquals(count + 1, shown.getPraiseCount());
		// A second tap closes the panel and must not send a second praise.
		lock.cardView.likeImage.performClick();
		idle();
		assertFalse(lock.sharePopup.isShowing());
		assertEquals("one praise only", count + 1, server.praiseCount(shown.getId()));
	}

	@Test
	public void shareToWechatUnlocksAndSendsTheCardImage() {
		ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		try {
			filter.addDataType("image/*");
		} catch (IntentFilter.MalformedMimeTypeException e) {
			throw new AssertionError(e);
		}
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(wechat);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(wechat, filter);
		new File(AppConfig.appDataDir, "share.jpg").delete();
		showLock();
		lock.cardView.likeImage.performClick();
		lock.shareView.findViewById(R.id.wechatLl).performClick();
		idleFor(100);
		assertFalse(lockShowing());
		Intent sent = nextStarted();
		assertEquals(wechat, sent.getComponent());
		assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(new File(AppConfig.appDataDir, "share.jpg").length() > 0);
	}

	@Test
	public void captionEditSavesTheUsersWordsAndRandomClearsThem() {
		showLock();
		Content shown = lock.currentItem;
		// Tapping the caption opens the finishView editor.
		captionView().performClick();
		assertEquals(View.VISIBLE, lock.finishView.getVisibility());
		((EditText) lock.finishView.findViewById(R.id.editText1)).setText("我的话");
		lock.finishView.findViewById(R.id.ok).performClick();
		assertEquals(View.GONE, lock.finishView.getVisibility());
		assertEquals("我的话", caption());
		// The typed words are saved as userMatch on the first stored wallpaper.
		assertEquals("我的话", AppContext.getInstance().getWallpapers(true).get(0).getUserMatch());
		captionView().performClick();
		// "random" brings back the wallpaper's own text and clears userMatch to "".
		lock.finishView.findViewById(R.id.random).performClick();
		assertEquals(shown.getText(), caption());
		assertEquals("", AppContext.getInstance().getWallpapers(true).get(0).getUserMatch());
	}

	@Test
	public void chargingShowsTheBatteryPercentage() {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
		battery.putExtra("level", 45);
		battery.putExtra("scale", 50);
		// The broadcast is made sticky before showLock, so a receiver registered then receives it,
		// and it is sent again after. Level 45 of scale 50 is 90%.
		app.sendStickyBroadcast(battery);
		showLock();
		app.sendStickyBroadcast(battery);
		idle();
		assertEquals(View.VISIBLE, lock.batteryLayout.getVisibility());
		assertEquals("90%", lock.batteryText.getText().toString());
	}
}
