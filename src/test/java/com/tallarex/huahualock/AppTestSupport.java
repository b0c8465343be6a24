/*
 * Base class for Robolectric tests. JUnit runs startServer once per class, resetApp before each
 * test and noCrashHandler after it. Tests drive the paused main looper through idle, idleFor and
 * waitFor, and waitFor also sleeps so worker threads can post their replies. The UI is inspected
 * with texts, find and content, and started activities with nextStarted, nextScreen and
 * awaitStarted. touch and field reach touch listeners and private fields directly.
 */
package com.tallarex.huahualock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallarex.huahualock.backend.BackendServer;
import com.tallarex.huahualock.display.PreferenceStore;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Set-up shared by the tests and the start command: the stand-in backend (one per JVM, back to its seed state before
 * each test), a mounted SD card, no crash handler (AppException ends the JVM on a stray background
 * exception), and waiting for the replies that xUtils and ApiRequest hand to the main looper from their threads.
 */
public abstract class AppTestSupport {

	/**
	 * Static, so every test in a class shares the one server that startServer sets.
	 */
	protected static BackendServer server;
	protected Application app;

	@BeforeClass
	public static void startServer() {
		server = BackendServer.startOnce();
	}

	@Before
	public void resetApp() {
		// Reset first, so each test starts against the server's initial data.
		server.reset();
		app = RuntimeEnvironment.getApplication();
		// Drops any handler left over from an earlier test or an activity's setup.
		Thread.setDefaultUncaughtExceptionHandler(null);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Cleared so that a value one test sets cannot leak into the next.
		System.clearProperty("huahualock.social.result");
		System.clearProperty("huahualock.social.uid");
		System.clearProperty("huahualock.social.name");
		// a new process has no FileProvider roots cached; the provider keeps them per authority in a static map,
		// and each test has other external directories
		ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
	}

	@After
	public void noCrashHandler() {
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	protected static void idle() {
		// Runs only the tasks already due on the paused main looper; the looper clock does not
		// advance.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(long ms) {
		// Advances the looper clock by ms, running every delayed task that falls due within it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main looper until the condition holds, failing after 15 s. */
	public static void waitFor(BooleanSupplier condition) {
		// Each round runs the looper, checks the condition, then checks the wall-clock deadline.
		// The 10 ms sleep gives worker threads time to post; an interrupt restores the flag and
		// fails the test.
		for (long end = System.currentTimeMillis() + 15000; ; ) {
			idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 15 s");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new AssertionError(e);
			}
		}
	}

	protected void login(int hhid) {
		PreferenceStore.getInstance().setHhid(app, hhid);
	}

	protected Activity host() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	protected Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	/** The class name of the next started activity, or null. */
	protected String nextScreen() {
		Intent intent = nextStarted();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** Waits until the screen was started (other started activities are passed over) and returns its intent. */
	protected Intent awaitStarted(Class<?> screen) {
		// A one-element array, because the lambda can only capture effectively final locals.
		Intent[] found = new Intent[1];
		waitFor(() -> {
			Intent next;
			// Each call drains the started intents, and a non-matching one is consumed and lost.
			// For example, if two activities start and the second is awaited, the first is
			// dropped.
			while ((next = nextStarted()) != null) {
				// Intents without a component are skipped.
				if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
					found[0] = next;
					return true;
				}
			}
			return false;
		});
		// Never null here, since waitFor throws if the screen never starts.
		return found[0];
	}

	protected static void awaitToast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A finger down and up on the view, as its touch listeners see it. */
	protected static void touch(View v) {
		long t = SystemClock.uptimeMillis();
		// Both events are at (1, 1) and 50 ms apart.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	protected static Object field(Object o, String name) {
		try {
			// getDeclaredField looks only at the object's own class, so a field declared in a
			// superclass ends in an AssertionError.
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Every text shown in the view tree, depth first. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		// A view that is not visible hides its whole subtree, children included.
		if (view.getVisibility() != View.VISIBLE) return out;
		// Empty texts are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	/** The first view of the type in the tree, depth first. */
	public static <T extends View> T find(View view, Class<T> type) {
		// The starting view itself is tested first.
		if (type.isInstance(view)) return type.cast(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The view the activity set as its content. */
	protected static View content(Activity activity) {
		// The first child of android.R.id.content is the view passed to setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}
}
