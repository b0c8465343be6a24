/*
 * Robolectric tests of the photographer tab, run against the test server from AppTestSupport.
 * show() builds PhotographerView in a fresh host activity and waits until the loader holds the
 * three seeded role-1 photographers and both photo requests have gone out. The tests then drive
 * the page's filter callbacks and the follow button. They read the list back through ids() and
 * check each request through the server's recorded parameters.
 */
package com.tallarex.huahualock.photographer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.WallpaperTagPrefs;
import com.tallarex.huahualock.photographer.util.Area;
import com.tallarex.huahualock.photographer.util.AreaDataSource;
import com.tallarex.huahualock.photographer.util.PhotographerLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The photographer tab: role-1 users, the city menu from the bundled city database, the style and order menus,
 * and following.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotographerTabTest extends AppTestSupport {

	/**
	 * The page built by the latest show(); ids() reads its adapter's loader, so show() must run
	 * first.
	 */
	private PhotographerView page;

	private PhotographerView show() {
		Activity host = host();
		RelativeLayout tabHost = new RelativeLayout(host);
		host.setContentView(tabHost);
		page = new PhotographerView(host);
		page.addTo(tabHost);
		// 100001, 100002 and 100003 are the seeded role-1 users in loader order; the tests below
		// find rows by these ids.
		waitFor(() -> ids().equals(List.of(100001, 100002, 100003)));
		// the adapter and the attached page each ask for the list; each reply asks for the photos: both replies are
		// in before a filter clears the list (a later unfiltered reply would fill it again)
		waitFor(() -> Collections.frequency(server.requests(), "POST /api_wallpaper/get_artwork") == 2);
		return page;
	}

	/**
	 * Copies the user ids out of the loader in list order, so a wait can compare the whole list at
	 * once.
	 */
	private List<Integer> ids() {
		List<Integer> ids = new ArrayList<>();
		PhotographerLoader loader = page.adapter.getDataLoader();
		for (int i = 0; i < loader.getPhotographerCount(); i++) ids.add(loader.getPhotographer(i).getUserId());
		return ids;
	}

	/**
	 * Looks an area up by its display name and fails with the whole list in the message when it is
	 * absent.
	 */
	private static Area named(List<Area> areas, String name) {
		for (Area a : areas) if (a.getName().equals(name)) return a;
		throw new AssertionError("no " + name + " in " + areas);
	}

	@Test
	public void listsPhotographersFilteredByCityTagAndOrder() {
		// Names and ids are stored as parallel lists, so 风景 pairs with 19 and 微距 with 25; the
		// style menu is built from these.
		WallpaperTagPrefs.getInstance().setTagsName(app, ",风景,,微距,");
		WallpaperTagPrefs.getInstance().setTagsId(app, ",19,,25,");
		show();
		assertEquals("1", server.lastParams("/api_user/get_list_by_role").get("role"));

		AreaDataSource places = new AreaDataSource(app);
		Area guangzhou = named(places.getCities(named(places.getProvinces(), "广东").getCode()), "广州");
		// Guangzhou is taken from the bundled city database by province then city, and its code
		// 101280101 must reach the server as city_id.
		page.new CityFilterCallback().onAreaSelected(guangzhou);
		waitFor(() -> ids().equals(List.of(100003)));
		assertEquals("101280101", server.lastParams("/api_user/get_list_by_role").get("city_id"));

		// The city filter is cleared by hand so the style request is checked on its own.
		page.cityFilter = null;
		page.new StyleFilterCallback().onAreaSelected(named(page.styleItems, "风景"));
		waitFor(() -> ids().equals(List.of(100001)));
		assertEquals("19", server.lastParams("/api_user/get_list_by_role").get("tag"));

		page.styleFilter = null;
		// The second order entry sends order_by=level and, with no other filter left, gets all
		// three photographers back.
		page.new OrderFilterCallback().onAreaSelected(page.orderItems.get(1));
		waitFor(() -> ids().size() == 3);
		assertEquals("level", server.lastParams("/api_user/get_list_by_role").get("order_by"));
	}

	@Test
	public void followAndUnfollowChangeTheServerAndTheStoredCountAndArePassedOn() {
		login(100006);
		PreferenceStore.getInstance().setFollowNum(app, 2);
		show();
		// The row is found by id rather than a fixed position, so the click hits 100002's follow
		// button.
		int row = ids().indexOf(100002);
		page.adapter.getView(row, null, page.listView.getRefreshableView())
				.findViewById(com.tallarex.huahualock.R.id.iv_photographer_concern).performClick();
		waitFor(() -> server.follows(100006, 100002) && PreferenceStore.getInstance().getFollowNum(app) == 3);
		assertEquals(100002 + "", lastFollowBroadcast().getStringExtra("follow_id"));

		// Called on the loader directly, this request is expected to remove the follow: the stored
		// count falls from 3 back to 2 and the broadcast carries status "2".
		page.adapter.getDataLoader().requestFollow(100006, 100001);
		waitFor(() -> !server.follows(100006, 100001) && PreferenceStore.getInstance().getFollowNum(app) == 2);
		assertEquals("2", lastFollowBroadcast().getStringExtra("status"));
	}

	/**
	 * Every broadcast sent in the test stays recorded, so the loop keeps the last one with the
	 * follow action; it returns null when none was sent.
	 */
	private Intent lastFollowBroadcast() {
		Intent last = null;
		for (Intent i : shadowOf(app).getBroadcastIntents()) if ("tallarex.action.UpdateFollowInfo".equals(i.getAction())) last = i;
		return last;
	}
}
