/*
 * Checks the painter tab and the painter-work page against the fake server. The tab is attached to
 * a bare host layout, loads the role-2 users through its adapter's PhotographerLoader, and sends a
 * follow or opens a work from a row's cell. The work page loads a bundled HTML page whose query
 * carries the logged-in hhid and image id. It reloads after the logout broadcast, and its
 * JavaScript bridge opens the comment screen.
 */
package com.tallarex.huahualock.painter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.login.UserCommentActivity;
import com.tallarex.huahualock.photographer.util.PhotographerLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The painter tab (role-2 users, follow, a work opening its page) and the painter-work page with its bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class PainterTabTest extends AppTestSupport {

	@Test
	public void listsPaintersFollowsAndOpensAWork() {
		login(100006);
		Activity host = host();
		// PainterView attaches itself to a RelativeLayout set as the host's content, as the main
		// screen's tab area would be.
		RelativeLayout tabHost = new RelativeLayout(host);
		host.setContentView(tabHost);
		PainterView page = new PainterView(host);
		page.attachTo(tabHost);
		PhotographerLoader painters = page.adapter.painterMsg;
		// The request asks for role 2, and the fake server answers with two painters.
		waitFor(() -> painters.getPhotographerCount() == 2);
		assertEquals("2", server.lastParams("/api_user/get_list_by_role").get("role"));
		assertEquals(2, painters.getPhotographerById(100005).getRole());

		// The answer's order is not fixed, so the row for painter 100005 is looked up by id.
		int row = painters.getPhotographer(0).getUserId() == 100005 ? 0 : 1;
		View cell = page.adapter.getView(row, null, page.refreshGrid.getRefreshableView());
		cell.findViewById(R.id.iv_painter_concern).performClick();
		// The follow is recorded as from the logged-in user 100006 to painter 100005.
		waitFor(() -> server.follows(100006, 100005));

		cell.findViewById(R.id.iv_paint_work).performClick();
		Intent work = nextStarted();
		assertEquals(PainterWorkActivity.class.getName(), work.getComponent().getClassName());
		// A work's imgid is the id of the painter's first recommended photo.
		assertEquals(painters.getPhotographerById(100005).getRecommendedPhotos().get(0).getId(), work.getIntExtra("imgid", 0));
	}

	@Test
	public void theWorkPageLoadsForTheUserAndReloadsOnLogout() {
		login(100006);
		Intent intent = new Intent(app, PainterWorkActivity.class).putExtra("imgid", 12);
		PainterWorkActivity activity = Robolectric.buildActivity(PainterWorkActivity.class, intent).setup().get();
		String url = shadowOf(activity.webView).getLastLoadedUrl();
		// The page is the bundled asset, with hhid and imgId in its query string.
		assertTrue(url, url.startsWith("file:///android_asset/web/html/shuhua_detail.html?"));
		assertTrue(url, url.contains("hhid=100006") && url.contains("imgId=12"));

		// After the stored login is cleared and the logout broadcast is sent, the page reloads
		// with hhid=0.
		login(0);
		app.sendBroadcast(new Intent("tallarex.action.UserLogoutSuccess").setPackage(app.getPackageName()));
		waitFor(() -> shadowOf(activity.webView).getLastLoadedUrl().contains("hhid=0"));

		// The bridge method is called directly with the id as a string, and it starts
		// UserCommentActivity with picId as the int 12.
		activity.new JavaScriptinterface(activity).comment("12");
		Intent comment = nextStarted();
		assertEquals(UserCommentActivity.class.getName(), comment.getComponent().getClassName());
		assertEquals(12, comment.getIntExtra("picId", 0));
	}
}
