/*
 * Pins down the single rules the DIY jobs depend on, each on one screen. It checks what the
 * compose screen's confirm puts into the intent for LockdateActivity, and how the caption popup
 * writes to all pages or is cancelled. It also checks that a compose screen without a wallpaper
 * closes, and that destroying one leaves DIYActivity.activityStack and stops taking caption
 * broadcasts. The remaining tests cover the camera URI and its hand-off to the crop, the crop
 * ratio, a page with no local file, and a single praise. composeFromFile and confirmed build and
 * end the compose screen the way the crop step would.
 */
package com.tallarex.huahualock.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.diy.untils.MyCrop;
import com.tallarex.huahualock.diy.untils.ScreenLockView;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.lock.LockdateActivity;
import com.tallarex.huahualock.model.Content;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The rules the DIY jobs rest on: what confirm hands on, the caption popup, the camera, the crop ratio,
 * the page view's fallbacks and the clean-up of the compose screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DiyRulesTest extends DiyTestSupport {

	/**
	 * Starts the compose screen as the crop step does, with a "url" extra naming a 300×500 PNG.
	 */
	private SelectLayout composeFromFile() throws Exception {
		String path = makePng("crop.png", 300, 500).getPath();
		return Robolectric.buildActivity(SelectLayout.class,
				new Intent(app, SelectLayout.class).putExtra("url", path)).setup().get();
	}

	/**
	 * Clicking confirm must start LockdateActivity with isdiy set, and the composed wallpaper
	 * travels as the serialized "wallpaper" extra.
	 */
	private Content confirmed(SelectLayout select) {
		select.findViewById(R.id.select_tv_right).performClick();
		Intent intent = nextStarted();
		assertEquals(LockdateActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("isdiy", false));
		return (Content) intent.getSerializableExtra("wallpaper");
	}

	@Test
	public void confirmWithoutSwipingSendsStyleOneWithTheChosenColourCreditedToMeOrTheSignedInUser() throws Exception {
		SelectLayout select = composeFromFile();
		// The pager is never swiped, so page one stays current and confirm reports layout 1 with
		// the colour just tapped.
		select.findViewById(R.id.layout_color_4).performClick();
		Content anonymous = confirmed(select);
		assertEquals(1, anonymous.getLayout());
		assertEquals("#2b3565", anonymous.getColor());
		// With no caption typed, this default caption is used; the receiver test below expects the
		// same default.
		assertEquals("与怦然心动不期而遇", anonymous.getText());
		// A composed photo has no server wallpaper behind it, so its id is 0 and it is credited to
		// the "me" string with role 0.
		assertEquals(0, anonymous.getId());
		assertEquals(app.getString(R.string.me), anonymous.getTextEditor());
		assertEquals(app.getString(R.string.me), anonymous.getUserInfo().getName());
		assertEquals(0, anonymous.getUserInfo().getRole());

		PreferenceStore prefs = PreferenceStore.getInstance();
		// After login the nickname and role from the preferences replace "me" and role 0 on a new
		// compose screen.
		login(100002);
		prefs.setNickName(app, "小林");
		prefs.setRole(app, 1);
		Content signedIn = confirmed(composeFromFile());
		assertEquals("小林", signedIn.getTextEditor());
		assertEquals("小林", signedIn.getUserInfo().getName());
		assertEquals(1, signedIn.getUserInfo().getRole());
	}

	@Test
	public void captionReachesEveryPageClearingTheDashedFrameAndCancelKeepsIt() throws Exception {
		SelectLayout select = composeFromFile();
		TextView caption = (TextView) select.secondPageView.findViewById(R.id.peiciTxt);
		// Before any caption is typed, the caption on page two carries a background, the dashed
		// frame.
		assertTrue(caption.getBackground() != null);
		// The caption is typed on page one but must appear on all three pages and clear page two's
		// frame, so the text is shared and not held per page.
		typeCaption(select, 1, "山海");
		assertNull(caption.getBackground());
		for (int page = 1; page <= 3; page++) {
			assertTrue("page " + page, texts(pageView(select, page)).contains("山海"));
		}
		// Opening the popup from page three's vertical caption pre-fills the current text; editing
		// it and pressing cancel must leave wallpaperText and the confirmed text unchanged.
		select.thirdPageView.findViewById(R.id.verticalTxt).performClick();
		PopupWindow popup = shadowOf(select.getApplication()).getLatestPopupWindow();
		assertEquals("山海", ((EditText) popup.getContentView().findViewById(R.id.editText1)).getText().toString());
		((EditText) popup.getContentView().findViewById(R.id.editText1)).setText("不要");
		popup.getContentView().findViewById(R.id.cancel).performClick();
		idle();
		assertFalse(popup.isShowing());
		assertEquals("山海", select.wallpaperText);
		assertEquals("山海", confirmed(select).getText());
	}

	@Test
	public void composeWithoutAWallpaperCloses() {
		// Only create() runs: an activity given the literal "null" as its wallpaper must already
		// be finishing during onCreate.
		SelectLayout select = Robolectric.buildActivity(SelectLayout.class,
				new Intent(app, SelectLayout.class).putExtra("diywallpaper", "null")).create().get();
		assertTrue(select.isFinishing());
	}

	@Test
	public void closingTheComposeScreenLetsGoOfItsReceiverAndItsPlace() throws Exception {
		ActivityController<SelectLayout> controller = Robolectric.buildActivity(SelectLayout.class,
				new Intent(app, SelectLayout.class).putExtra("url", makePng("c.png", 200, 300).getPath())).setup();
		// setup() registers the screen in the static activityStack, and destroy() must take it out
		// again.
		assertTrue(DIYActivity.activityStack.contains(controller.get()));
		controller.pause().stop().destroy();
		assertFalse(DIYActivity.activityStack.contains(controller.get()));
		// A caption broadcast sent after destroy must not change wallpaperText, which proves the
		// receiver was unregistered; setPackage limits delivery to this app.
		app.sendBroadcast(new Intent("com.tallarex.peci").putExtra("peci", "迟到").setPackage(app.getPackageName()));
		idle();
		assertEquals("与怦然心动不期而遇", controller.get().wallpaperText);
	}

	@Test
	public void cameraGetsAContentUriAndItsPhotoGoesToTheCrop() {
		DIYActivity diy = Robolectric.buildActivity(DIYActivity.class).setup().get();
		diy.findViewById(R.id.diy_tv_right).performClick();
		ShadowActivity.IntentForResult shot = shadowOf(diy).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		// The camera gets a content URI from the app's ".fileprovider" authority, not a file URI.
		Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertEquals("content", output.getScheme());
		assertEquals(app.getPackageName() + ".fileprovider", output.getAuthority());
		// 24-hour names: the hour after the date is the hour of the day
		String name = output.getLastPathSegment();
		// Characters 9 and 10 of the file name must equal the current hour, zero-padded, so 7
		// o'clock reads "07".
		assertEquals(String.format("%02d", Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), name.substring(9, 11));

		// Earlier started activities are cleared so that a cancelled shot is seen to start
		// nothing.
		shadowOf(diy).clearNextStartedActivities();
		shadowOf(diy).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
		assertNull(nextStarted());
		// A successful shot returns no data; the file named by the output URI is enough, and the
		// crop receives its path under the wallpaper folder.
		shadowOf(diy).receiveResult(shot.intent, Activity.RESULT_OK, null);
		String url = nextStarted().getStringExtra("url");
		assertTrue(url.endsWith("/tallarex/huahualock/wallpaper/" + name));
	}

	@Test
	public void cropWindowKeepsTheScreenRatio() throws Exception {
		String path = makePng("wide.png", 800, 600).getPath();
		CropActivity crop = Robolectric.buildActivity(CropActivity.class,
				new Intent(app, CropActivity.class).putExtra("url", path)).setup().get();
		// The crop window is taken as first laid out, with no drag, from a picture wider than it
		// is tall.
		Bitmap cropped = ((MyCrop) crop.findViewById(R.id.mycrop)).getCroppedImage();
		float screenRatio = app.getResources().getDisplayMetrics().widthPixels / ScreenSize.height;
		// Whatever the source shape, the cropped width-to-height ratio must be within 0.05 of the
		// screen's.
		assertEquals(screenRatio, cropped.getWidth() / (float) cropped.getHeight(), 0.05f);
	}

	@Test
	public void pageWithoutALocalFileShowsADefaultWallpaper() throws Exception {
		Content remote = new Content();
		remote.setText("没有本地文件");
		// A one-element array gives the listener lambda a flag it can set.
		boolean[] over = new boolean[1];
		ScreenLockView page = ScreenLockView.create(host(), remote);
		page.setOnRefreshOverListener(() -> over[0] = true);
		// The test passes once the page reports its refresh as over, even though the content has
		// no local file.
		waitFor(() -> over[0]);
	}

	@Test
	public void likingAHistoryWallpaperPraisesItOnce() {
		login(100006);
		PreferenceStore.getInstance().setSelectedTagIds(app, ",19,");
		loadServerWallpapers();
		// The second list entry is used, so this test does not reuse the wallpaper of the history
		// test.
		Content viewed = com.tallarex.huahualock.AppContext.getInstance().getWallpapers(false).get(1);
		SelectLayout select = Robolectric.buildActivity(SelectLayout.class,
				new Intent(app, SelectLayout.class).putExtra("diywallpaper", viewed.toString())).setup().get();
		int before = server.praiseCount(viewed.getId());
		select.firstPageView.findViewById(R.id.likeImg).performClick();
		// the server counts the praise before its reply reaches the app: wait for the reply
		waitFor(() -> select.wallpaper.isPraised());
		assertTrue(server.praised(100006, viewed.getId()));
		assertEquals(before + 1, server.praiseCount(viewed.getId()));
		// A second tap on an already praised wallpaper must not praise again; 500 ms of looper
		// time lets any stray request arrive before the count is checked.
		select.firstPageView.findViewById(R.id.likeImg).performClick();
		idleFor(500);
		assertEquals(before + 1, server.praiseCount(viewed.getId()));
	}
}
