/*
 * Runs the DIY jobs end to end, each on real Robolectric activities handing intents to one
 * another. A photo is picked from a test gallery provider, cropped, composed in style 2 and
 * locked. A previewed wallpaper is picked from the browse history and composed the same way. Each
 * of these two tests ends on the overlay shown after SCREEN_OFF and checks the wallpaper, caption,
 * colour and layout it holds. The lock-time screen and the phrase library are checked on their
 * own.
 */
package com.tallarex.huahualock.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.PreViewActivity;
import com.tallarex.huahualock.lock.views.LockScreenView;
import com.tallarex.huahualock.model.Content;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The DIY jobs (A1-A7): from the gallery or the browse history through crop and compose to the lock screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DiyJobsTest extends DiyTestSupport {

	@Test
	public void galleryPictureCroppedAndComposedInStyleTwoIsOnTheLockScreen() throws Exception {
		// The provider answers every query with this path, so it must be set before the pick
		// result is handed back.
		Gallery.path = makePng("picked.png", 600, 900).getPath();
		DIYActivity diy = Robolectric.buildActivity(DIYActivity.class).setup().get();
		diy.findViewById(R.id.photo_diy).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(diy).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// The result carries only a content URI under the test authority, so DIYActivity has to
		// query the provider's _data column to learn the file, which then reaches the crop screen
		// as "url".
		shadowOf(diy).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://" + GALLERY + "/images/7")));

		Intent toCrop = nextStarted();
		assertEquals(Gallery.path, toCrop.getStringExtra("url"));
		CropActivity crop = Robolectric.buildActivity(CropActivity.class, toCrop).setup().get();
		crop.findViewById(R.id.crop_complete).performClick();
		Intent toCompose = nextStarted();
		String cropped = toCompose.getStringExtra("url");
		// The crop writes a new file and passes its path on, so a non-empty file proves the crop
		// saved real pixels.
		assertTrue(new File(cropped).length() > 0);

		SelectLayout select = Robolectric.buildActivity(SelectLayout.class, toCompose).setup().get();
		LockScreenView lock = composeStyleTwoAndLock(select, R.id.layout_color_5, "雨后的街角");
		Content shown = shownOn(lock);
		// The lock shows the cropped file itself, not the picked original, along with the caption,
		// colour and style chosen on the compose screen.
		assertEquals(cropped, shown.getLocalUrl());
		assertEquals("雨后的街角", shown.getText());
		assertEquals("#ab2000", shown.getColor());
		assertEquals(2, shown.getLayout());
		assertTrue(texts(lock).contains("雨后的街角"));
	}

	@Test
	public void previewedWallpaperIsInTheHistoryAndComposesTheSameWay() {
		// Tag 19 is selected before the list is fetched; the like test in the rules class does the
		// same.
		PreferenceStore.getInstance().setSelectedTagIds(app, ",19,");
		loadServerWallpapers();
		Content viewed = AppContext.getInstance().getWallpapers(false).get(0);
		Robolectric.buildActivity(PreViewActivity.class,
				new Intent(app, PreViewActivity.class).putExtra("wallpaper", viewed.toString())).setup();
		// Opening the preview adds the wallpaper to the browse history (getSixPapers), which
		// happens later, so the test waits until exactly one entry exists.
		waitFor(() -> PreferenceStore.getInstance().getSixPapers(app).size() == 1);

		DIYActivity diy = Robolectric.buildActivity(DIYActivity.class).setup().get();
		GridView grid = (GridView) diy.findViewById(R.id.diy_gridview);
		assertEquals(View.VISIBLE, grid.getVisibility());
		// One history entry gives one grid cell, and clicking cell 0 starts the compose screen
		// with that wallpaper.
		assertEquals(1, grid.getAdapter().getCount());
		shadowOf(grid).performItemClick(0);
		SelectLayout select = Robolectric.buildActivity(SelectLayout.class, nextStarted()).setup().get();
		LockScreenView lock = composeStyleTwoAndLock(select, R.id.layout_color_2, "晚风");
		Content shown = shownOn(lock);
		// A history wallpaper keeps its server id, while a composed photo gets id 0 (see
		// DiyRulesTest).
		assertEquals(viewed.getId(), shown.getId());
		assertEquals("晚风", shown.getText());
		assertEquals("#000000", shown.getColor());
		assertTrue(texts(lock).contains("晚风"));
	}

	@Test
	public void lockTimeScreenPinsItsWallpaperForThreeDays() {
		Intent intent = new Intent(app, LockTimeActivity.class).putExtra("peici", "旧时光")
				.putExtra("layout_id", 3).putExtra("url", "/sdcard/a.jpg");
		LockTimeActivity activity = Robolectric.buildActivity(LockTimeActivity.class, intent).setup().get();
		// The end time must lie between before and after the click, each plus three days: 3 × 86
		// 400 000 = 259 200 000 ms.
		long before = System.currentTimeMillis();
		activity.findViewById(R.id.set_lock).performClick();
		Content pinned = PreferenceStore.getInstance().getLockPaper(app);
		assertEquals("旧时光", pinned.getText());
		assertEquals(3, pinned.getLayout());
		assertEquals("/sdcard/a.jpg", pinned.getLocalUrl());
		long end = PreferenceStore.getInstance().getEndTime(app);
		assertTrue(end >= before + 259200000L && end <= System.currentTimeMillis() + 259200000L);
		// The left button closes the screen and does nothing else checked here.
		activity.findViewById(R.id.lockdata_left).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void phraseLibraryOpensAndCloses() {
		// The phrase library is only checked to open and to close through its left button.
		PeciKu activity = Robolectric.buildActivity(PeciKu.class).setup().get();
		assertNotNull(activity.findViewById(R.id.peiciku_tv_left));
		activity.findViewById(R.id.peiciku_tv_left).performClick();
		assertTrue(activity.isFinishing());
	}
}
