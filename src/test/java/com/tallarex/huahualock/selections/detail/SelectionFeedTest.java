/*
 * Tests of the Selection tab, SelectionListView, which loads a page of specials from get_choice,
 * merges the wallpaper details fetched by id into each FeedItem, and caches what it showed for
 * offline use. showFeed() waits for the first five items with loading false. pull() imitates the
 * pull-to-refresh library's callbacks, and the other helpers find items and build card views by
 * special id. The tests cover paging, the offline cache, each card action with and without a user,
 * the update hooks, and recovery from an empty reply.
 */
package com.tallarex.huahualock.selections.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.PreViewActivity;
import com.tallarex.huahualock.login.LoginActivity;
import com.tallarex.huahualock.login.UserActivity;
import com.tallarex.huahualock.login.UserCommentActivity;
import com.tallarex.huahualock.selections.AlbumSelectedActivity;
import com.tallarex.huahualock.selections.FeedItem;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/**
 * The Selection tab: the seeded specials with their merged picture details, paging, the offline cache,
 * every card action and the update hooks.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionFeedTest extends AppTestSupport {

	/**
	 * The feed from the latest showFeed(); special() and card() read it.
	 */
	private SelectionListView feed;

	/** The tab as main.MainActivity builds it, attached, with the first page and its details loaded. */
	private SelectionListView showFeed() {
		// A fresh host activity is used for each feed so views from earlier tests are not reused.
		Activity host = host();
		feed = new SelectionListView(host);
		host.setContentView(feed);
		// Waiting for loading to clear as well as the five items means the details merge has also
		// finished.
		waitFor(() -> feed.items.size() == 5 && !loading(feed));
		return feed;
	}

	/**
	 * loading is read by reflection; it is the flag a refresh is checked against.
	 */
	private static boolean loading(SelectionListView view) {
		return (Boolean) field(view, "loading");
	}

	/** What a pull from that end does: the library sets its current mode and calls the refresh listener. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void pull(PullToRefreshBase<?> view, PullToRefreshBase.Mode from) {
		// The library reads mCurrentMode to tell a pull from the top from a pull from the bottom,
		// so it is set before the listener is called.
		ReflectionHelpers.setField(PullToRefreshBase.class, view, "mCurrentMode", from);
		((PullToRefreshBase.OnRefreshListener) ReflectionHelpers.getField(view, "mOnRefreshListener")).onRefresh(view);
	}

	/**
	 * Finds a feed item by its special id and fails loudly when the feed lacks it.
	 */
	private FeedItem special(int id) {
		for (FeedItem item : feed.items) if (item.specialId == id) return item;
		throw new AssertionError("no special " + id);
	}

	/**
	 * Builds a fresh card view for that special through the adapter, at its current index.
	 */
	private View card(int specialId) {
		return feed.adapter.getView(feed.items.indexOf(special(specialId)), null, feed.listView.getRefreshableView());
	}

	@Test
	public void listsTheSeededSpecialsWithTheirPicturesAndCounts() {
		showFeed();
		// Special 5 has one picture, wallpaper 9, so its card carries that picture's author, words
		// and 720-pixel image.
		FeedItem single = special(5);
		assertTrue("a one-picture special becomes a picture card", single.showBigPicture);
		assertEquals("微距老陈", single.userName);
		assertEquals("露水里藏着一整个早晨。", single.words);
		assertEquals(server.url() + "upload/wallpaper/9_720.png", single.srcImg720);
		assertEquals("209", single.wordsId);
		// Logged out, userPraised stays "0" even though the picture has likes.
		FeedItem liked = special(1);
		assertEquals(String.valueOf(server.praiseCount(1)), liked.praisedNum);
		assertEquals("logged out: not liked, however many likes", "0", liked.userPraised);
		// Special 4 groups four pictures, so it becomes an album card without a user row.
		FeedItem album = special(4);
		assertFalse(album.showBigPicture);
		assertEquals("插画专题", album.title);
		assertEquals(4, album.pictureIds.size());

		View row = card(5);
		assertEquals("微距老陈", ((TextView) row.findViewById(R.id.tv_username)).getText().toString());
		assertEquals(String.valueOf(server.praiseCount(9)), ((TextView) row.findViewById(R.id.praise_num)).getText().toString());
		assertEquals(View.GONE, card(4).findViewById(R.id.rl_userinfo).getVisibility());
		// The details request lists the wallpaper ids of the specials, each followed by a comma.
		assertEquals("details are asked by wallpaper id", "9,5,1,", server.lastParams("/api_wallpaper/get_wallpaper_by_id").get("ids"));
	}

	@Test
	public void pullDownReloadsPullUpAsksTheNextPageAndTheCacheShowsOffline() throws Exception {
		showFeed();
		// A pull from the top sets loading at once and asks offset 0 again.
		pull(feed.listView, PullToRefreshBase.Mode.PULL_FROM_START);
		assertTrue(loading(feed));
		waitFor(() -> !loading(feed));
		assertEquals("0", server.lastParams("/api_choice/get_choice").get("offset"));
		// The reloaded page replaces the list rather than being appended, so it stays at five.
		assertEquals("a refresh replaces the page", 5, feed.items.size());

		pull(feed.listView, PullToRefreshBase.Mode.PULL_FROM_END);
		// The next page starts at offset 10; the seeded feed has nothing there, so the toast shows
		// and the five items stay.
		waitFor(() -> "10".equals(server.lastParams("/api_choice/get_choice").get("offset")) && !loading(feed));
		assertEquals("没有更多内容了", ShadowToast.getTextOfLatestToast());
		assertEquals(5, feed.items.size());

		// With the server stopped, a new feed can only fill itself from the cache written by the
		// loads above.
		server.stop();
		Activity offline = host();
		SelectionListView cached = new SelectionListView(offline);
		offline.setContentView(cached);
		waitFor(() -> !loading(cached));
		assertEquals(5, cached.items.size());
		FeedItem restored = cached.items.get(0);
		assertTrue(restored.showBigPicture);
		// The cached item keeps its raw JSON, so it can still open the preview for wallpaper 9.
		assertEquals("the cached card still previews its wallpaper", 9, new JSONObject(restored.rawJson).getInt("id"));
	}

	@Test
	public void cardActionsChangeTheServerAndTheCard() throws Exception {
		login(100006);
		// The stored follow count before the test, compared after the follow.
		int follows = PreferenceStore.getInstance().getFollowNum(app);
		showFeed();
		View row = card(5);

		// Following the author of wallpaper 9 (100003) hides the follow button and adds one to the
		// stored count.
		row.findViewById(R.id.tv_follow).performClick();
		waitFor(() -> server.follows(100006, 100003));
		assertEquals("1", special(5).userFollowStatus);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_follow).getVisibility());
		assertEquals(follows + 1, PreferenceStore.getInstance().getFollowNum(app));

		int likes = server.praiseCount(9);
		// touch() is used on these views rather than performClick, as with the favourite and share
		// buttons below.
		touch(row.findViewById(R.id.rl_praised));
		waitFor(() -> server.praised(100006, 9));
		assertEquals(String.valueOf(likes + 1), ((TextView) row.findViewById(R.id.praise_num)).getText().toString());
		// A second touch on an already-liked picture must send no request, which the unchanged log
		// size shows.
		int requests = server.requests().size();
		touch(row.findViewById(R.id.rl_praised));
		assertEquals("a like goes one way", requests, server.requests().size());

		// The favourite toggles: the first touch sets favStatus to "1" and the second clears it on
		// the server and on the card.
		touch(row.findViewById(R.id.rl_favorite));
		waitFor(() -> server.favourite(100006, 9));
		assertEquals("1", special(5).favStatus);
		touch(row.findViewById(R.id.rl_favorite));
		waitFor(() -> !server.favourite(100006, 9));
		assertEquals("0", special(5).favStatus);

		// Praising the words sends text id 209 and shows a count of 1.
		row.findViewById(R.id.ll_word_praise_btn).performClick();
		waitFor(() -> server.textPraised(100006, 209));
		assertEquals("1", ((TextView) row.findViewById(R.id.word_praised_num)).getText().toString());

		// Comment, picture and avatar open the comment screen, the preview and the author's
		// profile, each for wallpaper 9 or its author.
		row.findViewById(R.id.rl_comment).performClick();
		Intent comment = nextStarted();
		assertEquals(UserCommentActivity.class.getName(), comment.getComponent().getClassName());
		assertEquals(9, comment.getIntExtra("picId", 0));

		row.findViewById(R.id.iv_main_img).performClick();
		Intent preview = nextStarted();
		assertEquals(PreViewActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(9, new JSONObject(preview.getStringExtra("wallpaper")).getInt("id"));

		row.findViewById(R.id.iv_headpic).performClick();
		Intent profile = nextStarted();
		assertEquals(UserActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(100003, profile.getIntExtra("artistId", 0));

		// The album cover passes the special's info fields and picture ids on, the extras
		// AlbumScreenTest opens with.
		card(4).findViewById(R.id.iv_special_img).performClick();
		Intent album = nextStarted();
		assertEquals(AlbumSelectedActivity.class.getName(), album.getComponent().getClassName());
		String[] info = album.getStringArrayExtra("info");
		assertEquals("4", info[0]);
		assertEquals("插画专题", info[1]);
		assertEquals("纸上的春天", info[2]);
		assertEquals(server.url() + "upload/special/4.png", info[3]);
		assertEquals(12, album.getIntArrayExtra("picturesIds")[0]);

		// Sharing asks the server for wallpaper 9's details alone.
		touch(row.findViewById(R.id.ll_share));
		waitFor(() -> "9".equals(server.lastParams("/api_wallpaper/get_wallpaper_by_id").get("ids")));
	}

	@Test
	public void loggedOutActionsOpenLoginAndChangeNothing() {
		showFeed();
		View row = card(5);
		// Follow and like without a user start LoginActivity instead of sending anything.
		row.findViewById(R.id.tv_follow).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		touch(row.findViewById(R.id.rl_praised));
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		// Favourite and word praise are also tried; the asserts below check that every status on
		// the card stayed "0".
		touch(row.findViewById(R.id.rl_favorite));
		row.findViewById(R.id.ll_word_praise_btn).performClick();
		assertEquals("0", special(5).userFollowStatus);
		assertEquals("0", special(5).userPraised);
		assertEquals("0", special(5).favStatus);
		assertEquals("0", special(5).wordsPraiseTime);
	}

	@Test
	public void updateHooksTreatOnlyStatusOneAsOn() {
		showFeed();
		// The hooks take ids and statuses as strings: a user id for follow, a wallpaper id for
		// favourite and like, a text id for word praise.
		feed.updateFollowStatus("100003", "1");
		assertEquals("1", special(5).userFollowStatus);
		feed.updateFavStatus("9", "1");
		assertEquals("1", special(5).favStatus);
		// Only "1" counts as on, so status "2" clears the favourite.
		feed.updateFavStatus("9", "2");
		assertEquals("lock/ sends 2 for un-favourite", "0", special(5).favStatus);
		feed.updatePraiseTime("9", "1");
		assertFalse("0".equals(special(5).userPraised));
		feed.updateWordsPraiseTime("209", "0");
		assertEquals("0", special(5).wordsPraiseTime);
		// Picture 12 belongs to album special 4, which the hook leaves alone because it matches
		// single-picture cards only.
		feed.updatePraiseTime("12", "1");
		assertEquals("a many-picture special is not matched by picture id", "0", special(4).userPraised);
	}

	@Test
	public void anEmptyDetailsReplyEndsTheLoadSoTheNextRefreshGoesOut() throws Exception {
		showFeed();
		// loading is forced on to stand for a load still waiting on its details reply.
		ReflectionHelpers.setField(feed, "loading", true);
		// An empty reply body must still clear loading; the refresh after it is then checked by a
		// new request reaching the server.
		new RefreshDataListener(feed).onSuccess("");
		assertFalse(loading(feed));
		int before = server.requests().size();
		feed.refresh();
		waitFor(() -> server.requests().size() > before);
	}
}
