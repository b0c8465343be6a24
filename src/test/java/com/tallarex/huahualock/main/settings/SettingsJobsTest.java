/*
 * Robolectric tests of SettingsActivity, SetPasswordActivity, ChoseWallpaperTagsActivity and
 * FeedbackActivity. Each test builds the activity, clicks its views or calls its callbacks, and
 * checks what reached the shared PreferenceStore singleton, the server from AppTestSupport, the
 * latest toast or the next screen started. Password tests feed digits through the keypad and
 * patterns straight to PatternSetView.onPatternComplete. Several tests stop the server or cut the
 * network to reach their failure paths.
 */
package com.tallarex.huahualock.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.utils.PatternView;
import com.tallarex.huahualock.main.MainActivity;
import com.tallarex.huahualock.utils.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, the lock password, the tag picker and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends AppTestSupport {

	/**
	 * The same singleton the activities write to, so its values show what each click saved.
	 */
	private final PreferenceStore store = PreferenceStore.getInstance();

	private int backgroundOf(SettingsActivity settings, int id) {
		// Reads the drawable resource id the background was built from, which tells the on and off
		// states apart.
		return shadowOf(settings.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void settingsTogglesPersist() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals(R.drawable.use_lock_on, backgroundOf(settings, R.id.tv_use_lock_switch));
		settings.findViewById(R.id.tv_use_lock_switch).performClick();
		boolean wifiOnly = store.isOnlyUpdatePicInWifi(app);
		settings.findViewById(R.id.swich_only_update_in_wifi).performClick();
		assertFalse(store.isHuahualockEnabled(app));
		assertEquals(!wifiOnly, store.isOnlyUpdatePicInWifi(app));

		// A fresh activity proves the switch states are read back from the store, not kept in the
		// old instance.
		settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals(R.drawable.use_lock_off, backgroundOf(settings, R.id.tv_use_lock_switch));
		// The hint shown is the one for the new value, so it is picked from the value read before
		// the toggle.
		assertEquals(app.getString(wifiOnly ? R.string.settings_only_update_in_wifi_hint2 : R.string.settings_only_update_in_wifi_hint1),
				((TextView) settings.findViewById(R.id.tv_only_update_in_wifi_hint)).getText().toString());
		settings.findViewById(R.id.tv_use_lock_switch).performClick();
		assertTrue(store.isHuahualockEnabled(app));
	}

	@Test
	public void onlyFiveQuickTapsOnTheTitleReplayTheGuide() {
		store.setAppFirstOpen(app, false);
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		View title = settings.findViewById(R.id.tv_name);
		// Four taps, a 1000 ms pause, then a fifth tap: the guide does not replay. The next four
		// taps come 900 ms apart and, with the fifth, make five in a row, which sets first-open
		// again.
		for (int i = 0; i < 4; i++) title.performClick();
		idleFor(1000);
		title.performClick();
		assertFalse(store.isAppFirstOpen(app));
		for (int i = 0; i < 4; i++) {
			idleFor(900);
			title.performClick();
		}
		assertTrue(store.isAppFirstOpen(app));
	}

	// ---- lock password ----

	private void type(SetPasswordActivity activity, String digits) {
		int[] keys = {R.id.txt_num0, R.id.txt_num1, R.id.txt_num2, R.id.txt_num3, R.id.txt_num4, R.id.txt_num5, R.id.txt_num6,
				R.id.txt_num7, R.id.txt_num8, R.id.txt_num9};
		// Subtracting '0' maps a digit character to its index, so '7' clicks keys[7].
		for (char c : digits.toCharArray()) activity.findViewById(keys[c - '0']).performClick();
		idleFor(60);
	}

	private void draw(SetPasswordActivity activity, int... cells) {
		List<PatternView.PatternCell> list = new ArrayList<PatternView.PatternCell>();
		// PatternCell takes row then column. Cell 5 becomes (1, 2).
		for (int c : cells) list.add(new PatternView.PatternCell(c / 3, c % 3));
		PatternSetView view = find(content(activity), PatternSetView.class);
		// Hands the finished cell list straight to the view's callback, with no touch events.
		view.onPatternComplete(list);
		idleFor(60);
	}

	private int radio(SetPasswordActivity activity, int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void aPinIsSetByTypingItTwice() {
		SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
		activity.findViewById(R.id.tv_set_password_num).performClick();
		type(activity, "1234");
		// The mismatched second entry saves nothing. Typing 1234 once more then stores it.
		type(activity, "1243");
		assertEquals("", store.getUserNumberPassword(app));
		type(activity, "1234");
		assertEquals("1234", store.getUserNumberPassword(app));
		idleFor(500);
		assertEquals(R.drawable.radio_btn_sle, radio(activity, R.id.radio_set_number_pw));
	}

	@Test
	public void aPatternIsSetByDrawingItTwiceWithFiveCellsOrMore() {
		SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
		activity.findViewById(R.id.tv_set_pattern).performClick();
		// The four-cell drawing is rejected. The two matching five-cell drawings are saved as
		// their cell digits joined, "01258".
		draw(activity, 0, 1, 2, 5);
		draw(activity, 0, 1, 2, 5, 8);
		draw(activity, 0, 1, 2, 5, 8);
		assertEquals("01258", store.getUserPatternPassword(app));
		idleFor(500);
		assertEquals(R.drawable.radio_btn_sle, radio(activity, R.id.radio_set_pattern));
	}

	@Test
	public void aWrongOldPatternAsksForTheOldPatternAgain() {
		store.setUserPatternPassword(app, "01258");
		SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
		activity.findViewById(R.id.tv_set_pattern).performClick();
		// Wrong old pattern. After 500 ms the hint asks for the old one again, and the right old
		// pattern then unlocks two drawings of the new one.
		draw(activity, 0, 3, 6, 7, 8);
		idleFor(500);
		PatternSetView view = find(content(activity), PatternSetView.class);
		assertEquals(app.getString(R.string.pattern_draw_old), view.hintText.getText().toString());
		draw(activity, 0, 1, 2, 5, 8);
		draw(activity, 2, 4, 6, 7, 8);
		draw(activity, 2, 4, 6, 7, 8);
		assertEquals("24678", store.getUserPatternPassword(app));
	}

	@Test
	public void changingTheKindChecksTheOldPinAndSavingAPatternBlanksIt() {
		store.setUserNumberPassword(app, "1234");
		SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
		activity.findViewById(R.id.tv_set_pattern).performClick();
		// A wrong old PIN keeps the pattern view from appearing. After 1000 ms the right PIN lets
		// it in.
		type(activity, "0000");
		assertTrue(find(content(activity), PatternSetView.class) == null);
		idleFor(1000);
		type(activity, "1234");
		draw(activity, 2, 4, 6, 7, 8);
		draw(activity, 2, 4, 6, 7, 8);
		assertEquals("24678", store.getUserPatternPassword(app));
		// Saving a pattern blanks the stored PIN.
		assertEquals("", store.getUserNumberPassword(app));
	}

	@Test
	public void cancellingChecksThePinBeforeClearingIt() {
		store.setUserNumberPassword(app, "1234");
		SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
		// Cancelling needs the current PIN: the wrong one leaves it stored, and the right one
		// clears it and selects the cancel radio.
		activity.findViewById(R.id.cancel_password).performClick();
		type(activity, "4321");
		assertEquals("1234", store.getUserNumberPassword(app));
		idleFor(1000);
		type(activity, "1234");
		assertEquals("", store.getUserNumberPassword(app));
		assertEquals(R.drawable.radio_btn_sle, radio(activity, R.id.radio_cancel_btn));
	}

	// ---- tag picker ----

	private ChoseWallpaperTagsActivity openPicker(String backTo) {
		Intent intent = new Intent(app, ChoseWallpaperTagsActivity.class).putExtra("back_btn", backTo);
		return Robolectric.buildActivity(ChoseWallpaperTagsActivity.class, intent).setup().get();
	}

	@Test
	public void theTagPickerSavesTheChosenTagsThatTheWallpaperRefreshSends() {
		ChoseWallpaperTagsActivity picker = openPicker("normalStart");
		waitFor(() -> picker.tagAdapter != null);
		GridView grid = (GridView) picker.findViewById(R.id.tags_gridview);
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 2, 2);
		// Chosen ids are each wrapped in commas and joined in click order. Tags 19 and 21 give
		// ",19,,21,".
		String chosen = "," + picker.tagIds[0] + ",," + picker.tagIds[2] + ",";
		assertEquals(chosen, store.getSelectedTagIds(app));
		// first launch: six thumbnails per tag are fetched for the albums
		waitFor(() -> !com.tallarex.huahualock.display.WallpaperTagPrefs.getInstance().getThumbSummaries(app).isEmpty());
		// every tag's thumbnails answered (same path as the refresh, which must be the last request to it)
		waitFor(() -> Arrays.stream(ChoseWallpaperTagsActivity.tagNames).allMatch(Objects::nonNull));

		// Backing out with "normalStart" ends first-open, turns on wifi-only updates and starts a
		// wallpaper refresh.
		picker.findViewById(R.id.wallpapertags_btn_back).performClick();
		assertFalse(store.isAppFirstOpen(app));
		assertTrue(store.isOnlyUpdatePicInWifi(app));
		// Only the refresh request includes user_id, so the poll waits for that request before its
		// tag_ids are checked.
		waitFor(() -> {
			Map<String, String> sent = server.lastParams("/api_wallpaper/get_wallpaper_by_tag");
			return sent != null && sent.containsKey("user_id");
		});
		assertEquals(chosen, server.lastParams("/api_wallpaper/get_wallpaper_by_tag").get("tag_ids"));
		waitFor(() -> !AppContext.getInstance().getWallpapers(false).isEmpty());
		// After 1000 ms the picker has started MainActivity and is finishing.
		idleFor(1000);
		assertEquals(MainActivity.class.getName(), nextScreen());
		assertTrue(picker.isFinishing());
	}

	@Test
	public void allSelectsEveryLoadedTagThenNoneAndFromSettingsBackOnlyCloses() {
		ChoseWallpaperTagsActivity picker = openPicker("SettingsActivity");
		waitFor(() -> picker.tagAdapter != null);
		picker.allButton.performClick();
		assertEquals(picker.allTagIds, store.getSelectedTagIds(app));
		// Splitting on ",," yields one piece per id. ",19,,20," gives ",19" and "20,".
		assertEquals(picker.tagIds.length, store.getSelectedTagIds(app).split(",,").length);
		picker.allButton.performClick();
		// A second tap on "all" clears the selection to "".
		assertEquals("", store.getSelectedTagIds(app));
		picker.findViewById(R.id.wallpapertags_btn_back).performClick();
		assertTrue(picker.isFinishing());
		idleFor(1000);
		assertEquals(null, nextScreen());
		Map<String, String> sent = server.lastParams("/api_wallpaper/get_wallpaper_by_tag");
		// Opened from settings, back only closes: no screen is started and no refresh with user_id
		// is sent.
		assertTrue(sent == null || !sent.containsKey("user_id"));
	}

	@Test
	public void allTappedWhileTheTagsStillLoadClearsTheSelection() {
		// With the server stopped the tags never load. "all" then clears the stored selection and
		// shows the loading toast.
		server.stop();
		AppConfig.flagReady = true;
		store.setSelectedTagIds(app, ",20,");
		ChoseWallpaperTagsActivity picker = openPicker("SettingsActivity");
		picker.allButton.performClick();
		assertEquals("", store.getSelectedTagIds(app));
		assertEquals(app.getString(R.string.xlistview_header_hint_loading), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineTheBuiltInTagsAreOffered() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// No active network and flagReady false show the offline grid of 8 built-in tags. Position
		// 1 is tag 20, and "all" stores 19 through 26.
		shadowOf(cm).setActiveNetworkInfo(null);
		AppConfig.flagReady = false;
		ChoseWallpaperTagsActivity picker = openPicker("SettingsActivity");
		GridView offline = (GridView) picker.findViewById(R.id.gridview_for_offline);
		assertEquals(View.VISIBLE, offline.getVisibility());
		assertEquals(8, offline.getAdapter().getCount());
		offline.performItemClick(null, 1, 1);
		assertEquals(",20,", store.getSelectedTagIds(app));
		picker.allButton.performClick();
		assertEquals(",19,,20,,21,,22,,23,,24,,25,,26,", store.getSelectedTagIds(app));
	}

	// ---- feedback ----

	private FeedbackActivity sendFeedback(String text) {
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		feedback.feedbackEdit.setText(text);
		feedback.submitButton.performClick();
		return feedback;
	}

	@Test
	public void feedbackReachesTheBackendButNotWhenBlankOrSentAgainWithinTenSeconds() {
		// Whitespace-only text is refused with the blank-content toast.
		sendFeedback("   ");
		assertEquals(app.getString(R.string.contentblank), ShadowToast.getTextOfLatestToast());
		FeedbackActivity feedback = sendFeedback("锁屏很好用 & thanks");
		waitFor(feedback::isFinishing);
		assertEquals("[锁屏很好用 & thanks]", server.feedback().toString());
		assertEquals(app.getString(R.string.sended), ShadowToast.getTextOfLatestToast());
		// A new activity sending again straight after is refused with the too-many toast. Its
		// button stays enabled and the server still holds one message.
		FeedbackActivity second = sendFeedback("二");
		assertEquals(app.getString(R.string.sendtoomany), ShadowToast.getTextOfLatestToast());
		assertTrue(second.submitButton.isEnabled());
		assertEquals("[锁屏很好用 & thanks]", server.feedback().toString());
	}

	@Test
	public void feedbackToADeadServerGivesTheButtonBack() {
		// With the server stopped the button is disabled while sending. It comes back with the
		// timeout text, and the activity stays open.
		server.stop();
		FeedbackActivity feedback = sendFeedback("一");
		assertFalse(feedback.submitButton.isEnabled());
		waitFor(() -> feedback.submitButton.isEnabled());
		assertEquals(app.getString(R.string.sendingovertime), feedback.submitButton.getText().toString());
		assertFalse(feedback.isFinishing());
		assertNotNull(ShadowToast.getLatestToast());
	}
}
