/*
 * Drives the favourites, follow and message screens through Robolectric against the test server.
 * Each test logs in as a seeded user first, so the screens' requests carry that user. Screens load
 * asynchronously, so every check first waits with waitFor on the screen's own list fields. A tap
 * on an adapter row is followed by awaitStarted, which yields the Intent of the next activity so
 * its extras can be read. server gives both the recorded request parameters and the current follow
 * state, so a test can check what was sent and what changed.
 */
package com.tallarex.huahualock.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.diy.DIYActivity;
import com.tallarex.huahualock.diy.SelectLayout;
import com.tallarex.huahualock.lock.PreViewActivity;
import com.tallarex.huahualock.login.LoginTestSupport;
import com.tallarex.huahualock.main.ActivityShowWeb;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The favourites, follow list and message jobs against the stand-in backend (user 100006 favourites
 * wallpapers 1 and 12 and follows 100001 and 100004; 100001's wallpaper 1 has comments and praises from others).
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailJobsTest extends LoginTestSupport {

	@Test
	public void favouritesListBothWallpapersPagesOnAndOpenThePreviewOrFromDiyTheComposeScreen() throws Exception {
		login(100006);
		ActivityFavorite favourites = Robolectric.buildActivity(ActivityFavorite.class).setup().get();
		// The name check makes sure the second item's details have arrived, not only the row
		// count.
		waitFor(() -> favourites.items.size() == 2 && !favourites.items.get(1).name.isEmpty());

		// getView with no convertView and no parent builds a fresh row, and the click handler on
		// its image is what opens the preview.
		favourites.adapter.getView(0, null, null).findViewById(R.id.iv_img).performClick();
		Intent preview = awaitStarted(PreViewActivity.class);
		int id = new JSONObject(preview.getStringExtra("wallpaper")).getInt("id");
		// Either favourite may come first, so both ids are accepted.
		assertTrue(id == 1 || id == 12);

		// With only two favourites, asking for more gets nothing back: the no-more toast shows,
		// the request carried offset 10, and the list stays at two.
		favourites.onLoadMore();
		awaitToast(app.getString(R.string.userdata_get_favorite_nomore));
		assertEquals("10", server.lastParams("/api_wallpaper/my_fav").get("offset"));
		assertEquals(2, favourites.items.size());

		// from DIY's favourites button, a picture goes to the compose screen
		DIYActivity diy = Robolectric.buildActivity(DIYActivity.class).setup().get();
		diy.findViewById(R.id.collect_diy).performClick();
		// The Intent that DIY started is fed to a second ActivityFavorite, so this screen runs
		// with the extras DIY gave it.
		ActivityFavorite forDiy = Robolectric.buildActivity(ActivityFavorite.class, awaitStarted(ActivityFavorite.class)).setup().get();
		// Waiting until every item has a non-empty wallpaperJson keeps the tap from racing the
		// load.
		waitFor(() -> forDiy.items.size() == 2 && forDiy.items.stream().allMatch(item -> item.wallpaperJson != null
				&& !item.wallpaperJson.isEmpty()));
		forDiy.adapter.getView(0, null, null).findViewById(R.id.iv_img).performClick();
		id = new JSONObject(awaitStarted(SelectLayout.class).getStringExtra("diywallpaper")).getInt("id");
		assertTrue(id == 1 || id == 12);
	}

	@Test
	public void followListShowsBothAndUnfollowingChangesTheServer() {
		login(100006);
		ActivityFollow follows = Robolectric.buildActivity(ActivityFollow.class).setup().get();
		waitFor(() -> follows.items.size() == 2);

		// The first row's followId is read before the tap, so the test knows which follow should
		// disappear.
		int target = follows.items.get(0).followId;
		follows.adapter.getView(0, null, null).findViewById(R.id.tv_follow).performClick();
		// Unfollowing is checked on the server, not in the list, and the other follow must remain,
		// so only the tapped one was removed.
		waitFor(() -> !server.follows(100006, target));
		assertTrue(server.follows(100006, target == 100001 ? 100004 : 100001));
	}

	@Test
	public void eachMessageTabListsTheSeededItemsAndOpensWhatTheyPointAt() {
		login(100001);
		ActivityUserMessages messages = Robolectric.buildActivity(ActivityUserMessages.class).setup().get();
		// The comment page fills without any tab tap.
		waitFor(() -> messages.commentPage.messages.size() > 0);
		messages.commentPage.adapter.getView(0, null, null).findViewById(R.id.comment_img).performClick();
		// Here the preview gets the wallpaper id as a string, unlike the favourites, which pass
		// the whole wallpaper JSON.
		assertEquals("1", awaitStarted(PreViewActivity.class).getStringExtra("wallpaper_id"));

		messages.findViewById(R.id.praised).performClick();
		waitFor(() -> messages.praisedPage.items.size() == 2);
		messages.praisedPage.adapter.getView(0, null, null).findViewById(R.id.praised_img).performClick();
		assertEquals("1", awaitStarted(PreViewActivity.class).getStringExtra("wallpaper_id"));

		messages.findViewById(R.id.system_msg).performClick();
		waitFor(() -> messages.systemPage.items.size() == 1);
		messages.systemPage.adapter.getView(0, null, null).performClick();
		// A system message opens the web screen with its url passed through unchanged; the http
		// check rules out an empty or relative url.
		assertEquals(messages.systemPage.items.get(0).url, awaitStarted(ActivityShowWeb.class).getStringExtra("url"));
		assertTrue(messages.systemPage.items.get(0).url.startsWith("http"));
	}

	@Test
	public void emptyListsShowTheEmptyState() {
		// User 100007 has neither favourites nor follows, so both screens end with their no-more
		// toast and an empty list.
		login(100007);
		ActivityFavorite favourites = Robolectric.buildActivity(ActivityFavorite.class).setup().get();
		awaitToast(app.getString(R.string.userdata_get_favorite_nomore));
		assertEquals(0, favourites.items.size());

		ActivityFollow follows = Robolectric.buildActivity(ActivityFollow.class).setup().get();
		awaitToast(app.getString(R.string.nomore_content));
		assertEquals(0, follows.items.size());
		// loading is checked so that an empty answer is seen to end the load, not leave it
		// pending.
		assertFalse(follows.loading);
	}
}
