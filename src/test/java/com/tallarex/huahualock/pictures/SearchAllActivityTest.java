/*
 * Tests of the artist search in SearchAllActivity. search() starts the activity, types a keyword
 * and fires the IME search action the way the keyboard's search key would. The tests then wait on
 * the result list and check the header, the empty view, the toast and the profile intent.
 */
package com.tallarex.huahualock.pictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.login.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The artist search: a name lists that user and opens the profile; a name matching nobody says so; a keyword
 * shorter than two characters is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAllActivityTest extends AppTestSupport {

	/**
	 * A new activity is built for each call, so earlier searches leave no results behind.
	 */
	private SearchAllActivity search(String keyword) {
		SearchAllActivity activity = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
		activity.searchEdit.setText(keyword);
		// Firing the editor action directly starts the search without a real keyboard.
		activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return activity;
	}

	@Test
	public void aNameListsThatUserAndOpensTheProfile() {
		SearchAllActivity activity = search("阿青");
		waitFor(() -> activity.resultList.size() == 1);
		assertEquals(View.VISIBLE, activity.headerView.getVisibility());
		View row = activity.resultAdapter.getView(0, null, activity.refreshListView.getRefreshableView());
		assertEquals("海边的阿青", ((TextView) row.findViewById(R.id.search_photographer_name)).getText().toString());
		// Tapping a result row opens UserActivity with the user's id in the artistId extra, which
		// is 100002 for 海边的阿青.
		row.performClick();
		Intent profile = nextStarted();
		assertEquals(UserActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(100002, profile.getIntExtra("artistId", 0));
	}

	@Test
	public void aOneCharacterKeywordIsRefusedAndANameMatchingNobodySaysSo() {
		// A one-character keyword only raises the toast, and the server log must show no search
		// request.
		search("a");
		assertEquals("请输入至少两个字符", ShadowToast.getTextOfLatestToast());
		assertFalse(server.requests().contains("GET /api_user/search"));

		// A keyword that matches nobody gets an empty reply: the empty view shows, the list stays
		// at 0 and the header is hidden.
		SearchAllActivity activity = search("无此人");
		waitFor(() -> activity.emptyView.getVisibility() == View.VISIBLE);
		assertEquals(0, activity.resultList.size());
		assertEquals(View.GONE, activity.headerView.getVisibility());
	}
}
