package com.tallarex.huahualock.lock;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.backend.BackendServer;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.views.LockScreenView;
import com.tallarex.huahualock.main.NotificationMonitor;
import com.tallarex.huahualock.utils.AppConfig;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared set-up of the lock tests: the stand-in backend, a clean lock singleton per test, and waiting for
 * xUtils replies (they arrive on the main looper from its worker threads).
 */
public abstract class LockTestSupport {

	protected static BackendServer server;
	protected Application app;

	@BeforeClass
	public static void startServer() {
		server = BackendServer.startOnce();
	}

	@Before
	public void resetLockState() throws Exception {
		server.reset();
		app = RuntimeEnvironment.getApplication();
		// AppException would end the JVM on a stray background exception.
		Thread.setDefaultUncaughtExceptionHandler(null);
		setStatic(LockScreenManager.class, "instance", null);
		LocationHelper.instance = null;
		NotificationMonitor.instance = null;
		setStatic(NotificationMonitor.class, "activeNotifications", null);
		NotificationMonitor.bellOn = true;
		AppConfig.flagLoggedIn = false;
		AppConfig.flagDebug = false;
		AppConfig.flagUpdating = false;
		// a device always holds a sticky battery state; here: on battery
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(android.os.BatteryManager.EXTRA_STATUS, android.os.BatteryManager.BATTERY_STATUS_DISCHARGING);
		app.sendStickyBroadcast(battery);
		// a wallpaper refresh is not due, so showing the lock sends no list request of its own
		PreferenceStore.getInstance().setUpdateTime(app, System.currentTimeMillis());
	}

	protected static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	protected static Object field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper until the condition holds (network replies come from other threads). */
	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The service as the app starts it (AppUtils.startScreenLockService). */
	protected ScreenLockService startLockService() {
		return Robolectric.buildService(ScreenLockService.class).create().startCommand(0, 1).get();
	}

	/** The lock list from the stand-in backend, through AppContext as the app fetches it. */
	protected void loadServerWallpapers() {
		AppContext.getInstance().refreshWallpapers();
		waitFor("the wallpaper list", () -> !AppContext.getInstance().getWallpapers(false).isEmpty());
	}

	/** Sends SCREEN_OFF to the running service and returns the overlay it shows. */
	protected LockScreenView screenOff() {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		return lockView();
	}

	protected LockScreenView lockView() {
		return (LockScreenView) field(LockScreenManager.getInstance(app), "lockView");
	}

	protected boolean lockShowing() {
		return LockScreenManager.getInstance(app).isShowing();
	}
}
