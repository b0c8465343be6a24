package com.tallarex.huahualock.selections;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tallarex.huahualock.backend.BackendServer;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared set-up of the feed, picture, photographer and painter tests: the stand-in backend (seed state, running), a
 * host activity for the pages, and small helpers to log in, touch a view and read the next started screen.
 */
public abstract class FeedTestSupport {

	protected static BackendServer server;
	protected Application app;

	@BeforeClass
	public static void startServer() {
		server = BackendServer.startOnce();
	}

	@Before
	public void resetState() {
		server.start();
		server.reset();
		app = RuntimeEnvironment.getApplication();
		// AppException would end the JVM on a stray background exception.
		Thread.setDefaultUncaughtExceptionHandler(null);
		AppConfig.screenWidth = 1080;
		AppConfig.screenHeight = 1920;
	}

	@After
	public void serverBackUp() {
		server.start();
	}

	protected Activity host() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	protected void login(int hhid) {
		PreferenceStore.getInstance().setHhid(app, hhid);
	}

	/** A finger down and up on the view, as its touch listeners see it. */
	protected static void touch(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** What a pull from that end does: the library sets its current mode and calls the refresh listener. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected static void pull(PullToRefreshBase<?> view, PullToRefreshBase.Mode from) {
		try {
			Field mode = PullToRefreshBase.class.getDeclaredField("mCurrentMode");
			mode.setAccessible(true);
			mode.set(view, from);
			Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
			listener.setAccessible(true);
			((PullToRefreshBase.OnRefreshListener) listener.get(view)).onRefresh(view);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}
}
