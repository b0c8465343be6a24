/*
 * Drives the main screen's tabs and side menu, the login gate on the profile items, and the
 * back-to-quit timing. It also covers the web viewer the about screen opens, the notification
 * monitor's listener, the overlay prompt, and the broadcasts that refresh the menu header. Most
 * checks press a view and then read the next started activity with nextScreen or nextStarted,
 * which consume it. Each click is therefore paired with exactly one check, in order.
 */
package com.tallarex.huahualock.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.webkit.WebView;

import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.ScreenLockService;
import com.tallarex.huahualock.login.LoginActivity;
import com.tallarex.huahualock.login.UserActivity;
import com.tallarex.huahualock.main.settings.AboutHuaHuaActivity;
import com.tallarex.huahualock.main.settings.SettingsActivity;
import com.tallarex.huahualock.selections.detail.SelectionListView;
import com.tallarex.huahualock.userdetail.ActivityFollow;

import android.app.Notification;
import android.app.PendingIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen with its tabs and side menu, the about screen's web pages, and the notification listener.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

	private MainActivity openMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Clears whatever default uncaught-exception handler the screen's start may have
		// installed, so later failures in the test are not routed through it.
		Thread.setDefaultUncaughtExceptionHandler(null);
		return main;
	}

	private void menuClick(MainActivity main, int id) {
		main.findViewById(id).performClick();
		// Runs the posted work so the activity started by the click is recorded before the caller
		// reads it.
		idle();
	}

	@Test
	public void mainScreenShowsTheTabsAndTheMenuOpensSettings() {
		MainActivity main = openMain();
		// Opening the main screen starts ScreenLockService as the first service on the shadow's
		// queue.
		assertEquals(ScreenLockService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		// The first page placed in main_content is the selection list; the photographer tab
		// replaces it below.
		View page = ((android.view.ViewGroup) main.findViewById(R.id.main_content)).getChildAt(0);
		assertTrue(page instanceof SelectionListView);

		main.findViewById(R.id.tv_photographer).performClick();
		assertFalse(((android.view.ViewGroup) main.findViewById(R.id.main_content)).getChildAt(0) instanceof SelectionListView);

		main.findViewById(R.id.tv_left).performClick();
		assertTrue(main.slidingMenu.isMenuShowing());
		// Each menu item starts one activity, and nextScreen takes it off the queue, so the clicks
		// and checks must stay interleaved in this order.
		menuClick(main, R.id.rl_item2);
		assertEquals(SettingsActivity.class.getName(), nextScreen());
		menuClick(main, R.id.rl_item3);
		assertEquals(AboutHuaHuaActivity.class.getName(), nextScreen());
		menuClick(main, R.id.rl_item1);
		assertEquals(com.tallarex.huahualock.diy.DIYActivity.class.getName(), nextScreen());
	}

	@Test
	public void profileItemsAskForLoginFirst() {
		// With no stored hhid, both the follow item and the avatar send the user to LoginActivity.
		MainActivity main = openMain();
		menuClick(main, R.id.rl_attention);
		assertEquals(LoginActivity.class.getName(), nextScreen());
		menuClick(main, R.id.iv_photo);
		assertEquals(LoginActivity.class.getName(), nextScreen());

		// A new main screen is opened after storing the hhid, because the login is read when the
		// screen starts.
		PreferenceStore.getInstance().setHhid(app, 100001);
		main = openMain();
		// a logged-in start asks for the profile, with the broadcast addressed to the app itself
		boolean asked = false;
		// Any one broadcast with this action and the app's own package sets the flag, whatever
		// else was sent.
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			asked |= "tallarex.action.manualUpdateProfile".equals(sent.getAction())
					&& app.getPackageName().equals(sent.getPackage());
		}
		assertTrue(asked);
		menuClick(main, R.id.rl_attention);
		assertEquals(ActivityFollow.class.getName(), nextScreen());
		menuClick(main, R.id.iv_photo);
		// The whole intent is taken so the extra can be checked: artistId carries the stored hhid
		// 100001.
		Intent profile = nextStarted();
		assertEquals(UserActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(100001, profile.getIntExtra("artistId", 0));
	}

	@Test
	public void backClosesTheMenuThenExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
		MainActivity main = openMain();
		main.findViewById(R.id.tv_left).performClick();
		// With the menu open, back only closes it and does not count toward quitting.
		main.onBackPressed();
		assertFalse(main.slidingMenu.isMenuShowing());
		assertFalse(main.isFinishing());

		// The first back press with the menu closed only shows the press-again toast. After 2000
		// ms that press has lapsed, so the next press just shows the toast again. A press right
		// after that one finishes the screen.
		main.onBackPressed();
		assertEquals(app.getString(R.string.press_again_to_quit), ShadowToast.getTextOfLatestToast());
		idleFor(2000);
		main.onBackPressed();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void aboutOpensTheFaqPageInTheWebViewer() {
		AboutHuaHuaActivity about = Robolectric.buildActivity(AboutHuaHuaActivity.class).setup().get();
		about.findViewById(R.id.about_question).performClick();
		Intent intent = nextStarted();
		assertEquals(ActivityShowWeb.class.getName(), intent.getComponent().getClassName());
		// The url extra is the questions string resource itself, passed on unchanged.
		assertEquals(app.getString(R.string.questions), intent.getStringExtra("url"));

		ActivityShowWeb web = Robolectric.buildActivity(ActivityShowWeb.class, intent).setup().get();
		assertEquals(app.getString(R.string.questions), shadowOf(web.webView).getLastLoadedUrl());
		// The web view stays invisible until the page reports finished. Robolectric loads nothing,
		// so onPageFinished is fired by hand through the shadow's client.
		assertEquals(View.INVISIBLE, web.webView.getVisibility());
		shadowOf(web.webView).getWebViewClient().onPageFinished(web.webView, intent.getStringExtra("url"));
		assertEquals(View.GONE, web.loadProcessBar.getVisibility());
		assertEquals(View.VISIBLE, web.webView.getVisibility());
		web.findViewById(R.id.tv_left).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void aFailedPageStaysHiddenBehindTheFailureText() {
		// The address is never fetched; it is only handed to the error and finish callbacks fired
		// below.
		Intent intent = new Intent(app, ActivityShowWeb.class).putExtra("url", "http://127.0.0.1:1/none.html");
		ActivityShowWeb web = Robolectric.buildActivity(ActivityShowWeb.class, intent).setup().get();
		WebView view = web.webView;
		// An error reported before onPageFinished keeps the view hidden after it and shows the
		// loading_fail text instead of the page.
		shadowOf(view).getWebViewClient().onReceivedError(view, -2, "unreachable", "http://127.0.0.1:1/none.html");
		shadowOf(view).getWebViewClient().onPageFinished(view, "http://127.0.0.1:1/none.html");
		assertEquals(View.INVISIBLE, view.getVisibility());
		assertEquals(View.VISIBLE, web.loadText.getVisibility());
		assertEquals(app.getString(R.string.loading_fail), web.loadText.getText().toString());
	}

	@Test
	public void postedAndRemovedNotificationsReachTheLockViewsListener() {
		NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
		// A one-element array lets the anonymous listener change the count.
		final int[] activated = {0};
		monitor.setListener(new NotificationMonitor.MonitorListener() {
			public void onActivated() {
				activated[0]++;
			}

			public void onDeactivated() {
			}
		});
		Notification n = new Notification.Builder(app, "msg").setContentTitle("新消息")
				.setContentIntent(PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE)).build();
		StatusBarNotification sbn = new StatusBarNotification("com.example.chat", "com.example.chat", 1, null, 0, 0, 0, n,
				android.os.Process.myUserHandle(), 0);
		// The notification is registered as active before the callback, so the cache holds exactly
		// one entry afterwards.
		shadowOf(monitor).addActiveNotification(sbn);
		monitor.onNotificationPosted(sbn);
		assertEquals(1, activated[0]);
		assertNotNull(NotificationMonitor.getCachedNotifications());
		assertEquals(1, NotificationMonitor.getCachedNotifications().size());
		monitor.onNotificationRemoved(sbn);
		// Removal also calls onActivated, so the count reaches 2 and onDeactivated is never used
		// here.
		assertEquals(2, activated[0]);
	}

	@Test
	public void theOverlayPromptAndTheOrphanScreensOpen() {
		// showFloatPrompt starts DialogActivity carrying the text. The overlay shows only that
		// text, and a tap on its content finishes it.
		com.tallarex.huahualock.utils.AppUtils.showFloatPrompt(app, "请选择“无”");
		Intent prompt = nextStarted();
		com.tallarex.huahualock.DialogActivity overlay =
				Robolectric.buildActivity(com.tallarex.huahualock.DialogActivity.class, prompt).setup().get();
		assertEquals("[请选择“无”]", texts(content(overlay)).toString());
		content(overlay).performClick();
		assertTrue(overlay.isFinishing());

		// These screens are only checked to set up without throwing.
		Robolectric.buildActivity(com.tallarex.huahualock.main.settings.AboutUsActivity.class).setup();
		Robolectric.buildActivity(com.tallarex.huahualock.main.settings.FAQActivity.class).setup();
		Robolectric.buildActivity(com.tallarex.huahualock.main.settings.CustomLockScreenActivity.class).setup();
	}

	@Test
	public void followAndLogoutBroadcastsRefreshTheMenuHeader() {
		MainActivity main = openMain();
		// The header's follow count comes from the store, not from the broadcast's arguments: 5 is
		// stored, and after the broadcast the header shows "5".
		PreferenceStore.getInstance().setFollowNum(app, 5);
		com.tallarex.huahualock.utils.AppUtils.sendFollowUpdate(app, "100002", "1");
		idle();
		assertEquals("5", main.attentionCountText.getText().toString());
		PreferenceStore.getInstance().setNickName(app, "老陈");
		// The logout broadcast clears the stored nickname and puts the login label back into the
		// header name.
		app.sendBroadcast(new Intent("tallarex.action.UserLogoutSuccess").setPackage(app.getPackageName()));
		idle();
		assertEquals("", PreferenceStore.getInstance().getNickName(app));
		assertEquals(app.getString(R.string.slidingmenu_login),
				((android.widget.TextView) main.findViewById(R.id.tv_name)).getText().toString());
	}
}
