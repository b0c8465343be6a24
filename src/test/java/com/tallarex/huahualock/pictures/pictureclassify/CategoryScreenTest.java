/*
 * Tests of PictureClassifyActivity, which builds one indicator tab and one pager page for each
 * stored tag. The tags are seeded as parallel name and id lists, and the activity is opened at the
 * position passed in gallery_position. The test moves between pages by tab click and by pager,
 * finds a page's fragment by its tag id, and checks the preview and search intents it starts.
 */
package com.tallarex.huahualock.pictures.pictureclassify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.WallpaperTagPrefs;
import com.tallarex.huahualock.lock.PreViewActivity;
import com.tallarex.huahualock.pictures.SearchAllActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The category screen: one tab and one page per stored tag, opening at the tapped album; a page lists its tag's
 * wallpapers.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest extends AppTestSupport {

	/**
	 * Scans the attached fragments for the page of one tag id; it returns null while that page is
	 * not created yet.
	 */
	private PictureClassifyFragment page(PictureClassifyActivity activity, int tagId) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof PictureClassifyFragment && ((PictureClassifyFragment) f).tagId == tagId) return (PictureClassifyFragment) f;
		}
		return null;
	}

	@Test
	public void opensAtTheTappedAlbumSwitchesTabsAndListsTheTagsWallpapers() throws Exception {
		// Three tags pair by position with ids 19, 20 and 21.
		WallpaperTagPrefs.getInstance().setTagsName(app, ",风景,,建筑,,人像,");
		WallpaperTagPrefs.getInstance().setTagsId(app, ",19,,20,,21,");
		// Position 2 is the third tag, 人像, so both the pager and the selected tab must start
		// there.
		Intent intent = new Intent(app, PictureClassifyActivity.class).putExtra("gallery_position", 2);
		PictureClassifyActivity activity = Robolectric.buildActivity(PictureClassifyActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.picture_viewpager);
		// The indicator's first child holds one view per tag, in tag order.
		ViewGroup tabs = (ViewGroup) ((TabPageIndicator) activity.findViewById(R.id.id_indicator)).getChildAt(0);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(3, tabs.getChildCount());
		assertEquals("人像", ((TextView) tabs.getChildAt(2)).getText().toString());
		assertTrue(tabs.getChildAt(2).isSelected());

		// A tab click moves the pager, and setting the pager's item selects the matching tab, so
		// each direction is checked.
		tabs.getChildAt(0).performClick();
		assertEquals(0, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(0).isSelected());
		pager.setCurrentItem(1);
		assertTrue("a swipe moves the tab too", tabs.getChildAt(1).isSelected());

		pager.setCurrentItem(0);
		// The 风景 page may be created only after the pager moves, so the wait covers both its
		// creation and its three wallpapers arriving.
		waitFor(() -> page(activity, 19) != null && page(activity, 19).wallpapers.size() == 3);
		PictureClassifyFragment landscape = page(activity, 19);
		GridView grid = landscape.gridView.getRefreshableView();
		// Clicking the first grid cell opens the preview with that wallpaper as JSON; the seeded
		// first wallpaper for tag 19 has id 3.
		grid.performItemClick(null, 0, 0);
		Intent preview = nextStarted();
		assertEquals(PreViewActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(3, new JSONObject(preview.getStringExtra("wallpaper")).getInt("id"));

		// The title bar's right button opens the search screen.
		activity.findViewById(R.id.tv_right).performClick();
		assertEquals(SearchAllActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
