/*
 * Sets up the shared state for the DIY tests and wraps the repeated steps they need. Before each
 * test it empties DIYActivity.activityStack and registers Gallery under the test authority.
 * Gallery answers any query with the single _data row set in its static path. makePng writes real
 * picture files into the app's cache. typeCaption, pageView, composeStyleTwoAndLock and shownOn
 * take a compose screen through the caption popup, LockdateActivity and the lock service, and read
 * what the resulting overlay shows.
 */
package com.tallarex.huahualock.diy;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.lock.LockTestSupport;
import com.tallarex.huahualock.lock.LockdateActivity;
import com.tallarex.huahualock.lock.views.LockScreenView;
import com.tallarex.huahualock.model.Content;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * DIY test set-up: a gallery that answers the pick with a PNG made here, and the steps from the
 * compose screen to the lock screen.
 */
public abstract class DiyTestSupport extends LockTestSupport {

	/**
	 * This authority both registers the provider and builds the URIs the pick results carry.
	 */
	static final String GALLERY = "test.gallery";

	/** The picked image's file, as a gallery's _data column gives it. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static, so a test sets it before the pick; each query returns whatever was set last.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// The URI, projection, selection and sort are ignored: every query gives one _data row
			// holding path.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Writes are not supported: insert returns null, while delete and update report zero
			// rows.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void clearDiyState() {
		// activityStack is static, so it is emptied before each test, or activities from an
		// earlier test would still count in its checks.
		DIYActivity.activityStack.clear();
		Robolectric.setupContentProvider(Gallery.class, GALLERY);
	}

	/** A real PNG file (two colour halves) of the given size. */
	static File makePng(String name, int width, int height) throws Exception {
		// The left half (x below width / 2) is orange and the rest blue, so a width of 600 gives
		// orange for x 0–299 and blue for x 300–599.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				image.setRGB(x, y, x < width / 2 ? Color.ORANGE.getRGB() : Color.BLUE.getRGB());
			}
		}
		// Files go to the app's cache directory; a repeated name overwrites the earlier file.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		ImageIO.write(image, "png", file);
		return file;
	}

	/** Taps the caption of a page and confirms the given text in the popup. */
	static void typeCaption(SelectLayout select, int page, String caption) {
		pageView(select, page).findViewById(R.id.peiciTxt).performClick();
		// The popup that the caption click just opened is the latest one, and its editText1
		// receives the text before OK.
		PopupWindow popup = shadowOf(select.getApplication()).getLatestPopupWindow();
		((EditText) popup.getContentView().findViewById(R.id.editText1)).setText(caption);
		popup.getContentView().findViewById(R.id.ok).performClick();
		// Pending work from OK runs here, so the pages show the caption before the caller checks
		// them.
		idle();
	}

	static View pageView(SelectLayout select, int page) {
		// Any page other than 1 or 2 maps to the third page view.
		return page == 1 ? select.firstPageView : page == 2 ? select.secondPageView : select.thirdPageView;
	}

	/** Style 2, the colour, the caption, confirm and 3 days on the lock-period screen; returns the lock of the next SCREEN_OFF. */
	LockScreenView composeStyleTwoAndLock(SelectLayout select, int colour, String caption) {
		((ViewPager) select.findViewById(R.id.view_pager)).setCurrentItem(1);
		select.findViewById(colour).performClick();
		typeCaption(select, 2, caption);
		select.findViewById(R.id.select_tv_right).performClick();
		LockdateActivity date = Robolectric.buildActivity(LockdateActivity.class, nextStarted()).setup().get();
		// ll2 is the three-day choice, as LockEntryPointsTest checks through secondCheckBox and
		// the end time.
		date.findViewById(R.id.ll2).performClick();
		date.findViewById(R.id.settolockTxt).performClick();
		// 300 ms of looper time passes after setting the lock before the service starts and the
		// screen goes off.
		idleFor(300);
		startLockService();
		return screenOff();
	}

	static Content shownOn(LockScreenView lock) {
		// The content on display is read from the overlay's private currentItem field.
		return (Content) field(lock, "currentItem");
	}
}
