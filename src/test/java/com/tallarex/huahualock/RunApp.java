/*
 * launch resolves the manifest's launcher intent, and start builds the activity it names through
 * Robolectric's full setup. Each later screen is started from the intent the previous one left,
 * which nextStarted returns. After each step, show waits for the screen to settle, prints its
 * texts and saves a numbered PNG. Both launches run in one process, so the second sees the state
 * the first left behind.
 */
package com.tallarex.huahualock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.GridView;

import com.tallarex.huahualock.main.GuideView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app the way Android starts it, under Robolectric (not part of the test suite; its name matches no test
 * pattern): the stand-in backend on 127.0.0.1 with the app's URL settings pointed at it, the Application the manifest
 * names, then the activity of the manifest's MAIN/LAUNCHER intent. On every screen it reaches it prints the texts shown
 * and writes a PNG of the screen under target/run/ (or -Dhuahualock.run.dir). The first launch goes through the guide
 * and the checklist to the tag picker, picks two tags and goes on to the main screen; the next launch goes from the
 * splash to the main screen.
 *
 *   mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp extends AppTestSupport {

	/**
	 * Output directory, taken from the system property when it is set.
	 */
	private final File dir = new File(System.getProperty("huahualock.run.dir", "target/run"));
	/**
	 * Counter that prefixes the files 01-, 02- and so on, so they sort in the order they were
	 * taken.
	 */
	private int shot = 0;

	@Test
	public void run() throws Exception {
		System.out.println("[run] backend stand-in at " + server.url());
		System.out.println("[run] application " + app.getClass().getName());

		System.out.println("[run] first launch");
		Activity launcher = launch();
		show(launcher, "guide");
		// Page index 2 is the third page, which is recorded as the guide's last page.
		find(content(launcher), ViewPager.class).setCurrentItem(2);
		show(launcher, "guide-last-page");
		// Clicks the first Button found depth-first in the content.
		find(content(launcher), Button.class).performClick();
		show(launcher, "checklist");
		((GuideView) content(launcher)).doneButton.performClick();
		Activity picker = start(nextStarted());
		// Runs the looper until the tag grid has an adapter, before any item can be clicked.
		waitFor(() -> ((GridView) picker.findViewById(R.id.tags_gridview)).getAdapter() != null);
		GridView tags = (GridView) picker.findViewById(R.id.tags_gridview);
		// A null view with positions 0 and 1 picks the first two tags.
		tags.performItemClick(null, 0, 0);
		tags.performItemClick(null, 1, 1);
		show(picker, "tags");
		picker.findViewById(R.id.wallpapertags_btn_back).performClick();
		show(picker, "start");
		// Advances the looper clock one second so that delayed work runs before the next intent is
		// taken.
		idleFor(1000);
		Activity main = start(nextStarted());
		show(main, "main");

		System.out.println("[run] next launch");
		// The main screen is finished before the launcher is started again.
		main.finish();
		launcher = launch();
		show(launcher, "splash");
		idleFor(1000);
		main = start(nextStarted());
		show(main, "main-again");
	}

	private Activity launch() throws Exception {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		System.out.println("[run] MAIN/LAUNCHER -> " + intent.getComponent().getClassName());
		return start(intent);
	}

	@SuppressWarnings("unchecked")
	private Activity start(Intent intent) throws Exception {
		// Loads the class the intent names; the cast to an Activity subclass is unchecked.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// MainActivity installs the crash handler, which would end the JVM on a stray background exception
		Thread.setDefaultUncaughtExceptionHandler(null);
		return activity;
	}

	/** Lets the replies of the stand-in arrive until the screen's texts stop changing, then prints and saves it. */
	private void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		List<String> last = null;
		// Ends after 8 rounds in a row with unchanged texts, or after 100 rounds. Each round
		// advances the looper 100 ms and sleeps 50 ms. If texts change at round 3 and stay the
		// same from then on, stable reaches 8 at round 11.
		for (int stable = 0, rounds = 0; stable < 8 && rounds < 100; rounds++) {
			idleFor(100);
			Thread.sleep(50);
			List<String> now = texts(root);
			// last is null in the first round, so stable starts from 0.
			stable = now.equals(last) ? stable + 1 : 0;
			last = now;
		}
		System.out.println("[run] screen " + activity.getClass().getSimpleName() + " (" + name + "):");
		// Newlines are replaced so each text prints on one line.
		for (String text : last) System.out.println("    " + text.replace('\n', ' '));
		dir.mkdirs();
		// The third shot, named "checklist", becomes 03-checklist.png.
		File png = new File(dir, String.format("%02d-%s.png", ++shot, name));
		// createBitmap rejects a zero width or height, so a view not yet laid out still gets a 1 x
		// 1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("[run] screenshot " + png.getAbsolutePath());
	}
}
