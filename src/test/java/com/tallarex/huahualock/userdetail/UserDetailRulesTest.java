/*
 * Checks three rules behind the user-detail screens without running a full user flow. A favourite
 * with no ratio must get a square image from FavoriteAdapter. A message tab must still move the
 * pager after a swipe has taken the pager away from it. Opening another user's follow list must
 * leave the logged-in user's stored follows and follow count untouched.
 */
package com.tallarex.huahualock.userdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.login.LoginTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules the favourites, follow and message screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailRulesTest extends LoginTestSupport {

	@Test
	public void aFavouriteWithoutRatioIsShownSquare() {
		List<FavoriteItem> items = new ArrayList<FavoriteItem>();
		FavoriteItem item = new FavoriteItem();
		// A ratio of 0 is the case under test: the row's image must come out with equal width and
		// height.
		item.ratio = 0f;
		items.add(item);
		View row = new FavoriteAdapter(app, items, false).getView(0, null, null);
		View image = row.findViewById(R.id.iv_img);
		assertEquals(image.getLayoutParams().width, image.getLayoutParams().height);
	}

	@Test
	public void aTabTappedAgainAfterASwipeAwayShowsItsPage() {
		login(100001);
		ActivityUserMessages messages = Robolectric.buildActivity(ActivityUserMessages.class).setup().get();
		ViewPager pager = (ViewPager) messages.findViewById(R.id.vp_content);
		messages.findViewById(R.id.praised).performClick();
		assertEquals(1, pager.getCurrentItem());
		// setCurrentItem(0) imitates a swipe back to the first page without touching the tabs, so
		// the second tap on praised must still move the pager, even though that tab was the last
		// one tapped.
		pager.setCurrentItem(0);
		messages.findViewById(R.id.praised).performClick();
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void anotherUsersFollowListLeavesTheOwnCacheAndCountAlone() {
		login(100006);
		// A count of 2 is stored first, so any overwrite by the other user's one-entry list would
		// show.
		PreferenceStore.getInstance().setFollowNum(app, 2);
		ActivityFollow follows = Robolectric.buildActivity(ActivityFollow.class,
				new Intent(app, ActivityFollow.class).putExtra("hhid", 100002)).setup().get();
		waitFor(() -> follows.items.size() == 1 && !follows.loading);

		assertEquals(100001, follows.items.get(0).followId);
		assertEquals("100002", server.lastParams("/api_follow/get_my_follow").get("user_id"));
		// The own follow cache stays empty and the count stays at 2, although the list just
		// fetched was 100002's.
		assertEquals("", PreferenceStore.getInstance().getUserFollow(app));
		assertEquals(2, PreferenceStore.getInstance().getFollowNum(app));
	}
}
