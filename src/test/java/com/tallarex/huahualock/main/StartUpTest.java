/*
 * Checks the app's start-up path. The manifest's launcher opens LauncherActivity, which records
 * the screen width. On the first open it shows the guide, then a checklist that leads to the tag
 * picker. On later opens it shows a one-second splash and then the main screen. It also checks how
 * AppContext refreshes the wallpaper list from the server, keeps it in PreferenceStore, rereads it
 * after a praise is written back, and ignores a reply that is not an array.
 */
package com.tallarex.huahualock.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.main.settings.ChoseWallpaperTagsActivity;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.AppConfig;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: the launcher the manifest names, the guide on the first launch, the splash later, and the
 * Application's wallpaper list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends AppTestSupport {

	private LauncherActivity launch() {
		// The launch intent comes from the manifest, so this also checks that LauncherActivity is
		// the declared launcher.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(LauncherActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
	}

	@Test
	public void firstLaunchGoesThroughTheGuideAndTheChecklistToTheTagPicker() {
		LauncherActivity launcher = launch();
		DisplayMetrics dm = app.getResources().getDisplayMetrics();
		// The launcher copies the display width into both AppConfig.screenWidth and
		// ScreenSize.width.
		assertEquals(dm.widthPixels, AppConfig.screenWidth);
		assertEquals(dm.widthPixels, (int) ScreenSize.width);
		assertTrue(content(launcher) instanceof GuideLayout);

		// The pager is moved to index 2 before the first Button found in the guide is pressed;
		// that press replaces the guide with the GuideView checklist.
		find(content(launcher), ViewPager.class).setCurrentItem(2);
		find(content(launcher), Button.class).performClick();
		GuideView checklist = (GuideView) content(launcher);
		assertTrue(texts(checklist).contains(app.getString(R.string.starting_clear_sys_lock)));
		checklist.doneButton.performClick();
		Intent next = nextStarted();
		assertEquals(ChoseWallpaperTagsActivity.class.getName(), next.getComponent().getClassName());
		// The back_btn value normalStart marks a first-launch visit; SettingsJobsTest shows the
		// picker then goes on to the main screen.
		assertEquals("normalStart", next.getStringExtra("back_btn"));
		// The launcher finishes only once the posted work has run.
		idle();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void laterLaunchShowsTheSplashForASecondThenTheMainScreen() {
		PreferenceStore.getInstance().setAppFirstOpen(app, false);
		LauncherActivity launcher = launch();
		assertTrue(texts(content(launcher)).contains(app.getString(R.string.starting_copyright)));
		// Nothing has started at 900 ms; 100 ms later, at one second, MainActivity starts and the
		// launcher finishes.
		idleFor(900);
		assertEquals(null, nextScreen());
		idleFor(100);
		assertEquals(MainActivity.class.getName(), nextScreen());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void refreshSendsTheSelectedTagsAndKeepsTheListWhereTheLockEditsFindIt() throws Exception {
		// Tag ids are stored each wrapped in commas, so 19 and 20 read ",19,,20,", and they are
		// sent to the server in the same form.
		PreferenceStore.getInstance().setSelectedTagIds(app, ",19,,20,");
		AppContext context = AppContext.getInstance();
		final int[] told = {0};
		// The listener counts finished refreshes; waitFor polls until the reply has been parsed
		// once.
		context.setListener(() -> told[0]++);
		context.refreshWallpapers();
		waitFor(() -> told[0] == 1);
		Map<String, String> sent = server.lastParams("/api_wallpaper/get_wallpaper_by_tag");
		assertEquals(",19,,20,", sent.get("tag_ids"));
		List<Content> list = context.getWallpapers(false);
		assertFalse(list.isEmpty());
		assertTrue(PreferenceStore.getInstance().getUpdateTime(app) > 0);

		// a praise rewrites the stored element found by its text; the reload must see it
		Content first = list.get(0);
		// The old text is taken before the count changes, because the stored element is found by
		// that text.
		String before = first.toString();
		first.setPraiseCount(first.getPraiseCount() + 1);
		PreferenceStore.getInstance().replaceWallpaper(app, before, first);
		Content reread = context.getWallpapers(true).get(0);
		assertEquals(first.getPraiseCount(), reread.getPraiseCount());
		// The list keeps its size, so the praised element replaced its old copy instead of being
		// added.
		assertEquals(list.size(), context.getWallpapers(true).size());
	}

	@Test
	public void aReplyThatIsNoArrayChangesNothing() throws Exception {
		AppContext context = AppContext.getInstance();
		// An empty array makes the starting list empty before the non-array reply is handled.
		context.parseWallpapers(new JSONArray("[]"));
		final int[] told = {0};
		context.setListener(() -> told[0]++);
		// A reply that is an object, not an array, neither calls the listener nor sets the update
		// time.
		new AppConfigCallback(context).onSuccess("{\"status\":0}");
		assertEquals(0, told[0]);
		assertEquals(0, PreferenceStore.getInstance().getUpdateTime(app));
		// nothing stored yet reads as an empty list, not an error
		PreferenceStore.getInstance().setWallpaper(app, "");
		assertTrue(context.getWallpapers(true).isEmpty());
	}
}
