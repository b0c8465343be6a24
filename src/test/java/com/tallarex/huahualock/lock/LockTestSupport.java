/*
 * Gives the lock tests a clean start and wraps the steps that bring up the lock overlay. Before
 * each test it clears the static singletons and flags that would otherwise carry over between
 * tests. It also posts a sticky battery state and marks the wallpaper refresh as just done.
 * startLockService starts the service as the app does, screenOff sends SCREEN_OFF and returns the
 * overlay, and lockView and lockShowing read LockScreenManager. The service must be started before
 * screenOff, or there is nothing to receive the broadcast.
 */
package com.tallarex.huahualock.lock;

import android.content.Intent;
import android.os.BatteryManager;

import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.views.LockScreenView;
import com.tallarex.huahualock.main.NotificationMonitor;
import com.tallarex.huahualock.utils.AppConfig;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Lock tests: a clean lock singleton and notification cache per test, the service as the app starts it, and the overlay
 * a SCREEN_OFF shows.
 */
public abstract class LockTestSupport extends AppTestSupport {

	@Before
	public void resetLockState() {
		// Static instances outlive a single test, so these are reset here; private statics are set
		// through reflection.
		ReflectionHelpers.setStaticField(LockScreenManager.class, "instance", null);
		LocationHelper.instance = null;
		NotificationMonitor.instance = null;
		ReflectionHelpers.setStaticField(NotificationMonitor.class, "activeNotifications", null);
		// The bell and the app flags are put back to their starting values.
		NotificationMonitor.bellOn = true;
		AppConfig.flagLoggedIn = false;
		AppConfig.flagDebug = false;
		AppConfig.flagUpdating = false;
		// a device always holds a sticky battery state; here: on battery
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
		// a wallpaper refresh is not due, so showing the lock sends no list request of its own
		PreferenceStore.getInstance().setUpdateTime(app, System.currentTimeMillis());
	}

	/** The service as the app starts it (AppUtils.startScreenLockService). */
	protected ScreenLockService startLockService() {
		// The service is created and then given one start command (flags 0, startId 1).
		return Robolectric.buildService(ScreenLockService.class).create().startCommand(0, 1).get();
	}

	/** The lock list from the stand-in backend, through AppContext as the app fetches it. */
	protected void loadServerWallpapers() {
		AppContext.getInstance().refreshWallpapers();
		// refreshWallpapers returns before the list arrives, so the test waits until it is no
		// longer empty.
		waitFor(() -> !AppContext.getInstance().getWallpapers(false).isEmpty());
	}

	/** Sends SCREEN_OFF to the running service and returns the overlay it shows. */
	protected LockScreenView screenOff() {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// The broadcast is delivered and its work run before the overlay is read.
		idle();
		return lockView();
	}

	protected LockScreenView lockView() {
		// The overlay comes from LockScreenManager's private lockView field.
		return (LockScreenView) field(LockScreenManager.getInstance(app), "lockView");
	}

	protected boolean lockShowing() {
		return LockScreenManager.getInstance(app).isShowing();
	}
}
