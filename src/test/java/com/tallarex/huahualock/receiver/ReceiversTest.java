package com.tallarex.huahualock.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.LockTestSupport;
import com.tallarex.huahualock.weather.NetBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The manifest receivers (A8, A9): the manual profile refresh and the connectivity change.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest extends LockTestSupport {

	private static final String PROFILE = "/app_login/profile_detail";

	private boolean profileRequested() {
		for (String line : server.requests()) {
			if (line.contains(PROFILE)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void manualUpdateRefreshesTheSignedInProfile() {
		PreferenceStore.getInstance().setHhid(app, 100001);
		app.sendBroadcast(new Intent("tallarex.action.manualUpdateProfile").setPackage(app.getPackageName()));
		waitFor("the profile request", this::profileRequested);
		assertEquals("100001", server.lastParams(PROFILE).get("hhid"));
		waitFor("the stored nickname", () -> server.user(100001).get("nickname")
				.equals(PreferenceStore.getInstance().getNickName(app)));
	}

	@Test
	public void manualUpdateWithoutAUserAsksNothing() {
		PreferenceStore.getInstance().setHhid(app, 0);
		app.sendBroadcast(new Intent("tallarex.action.manualUpdateProfile").setPackage(app.getPackageName()));
		idleFor(500);
		assertFalse(profileRequested());
	}

	@Test
	public void connectivityChangeReachesTheListeners() {
		int[] calls = new int[1];
		NetBroadcastReceiver.NetworkChangeListener listener = () -> calls[0]++;
		NetBroadcastReceiver.listeners.add(listener);
		try {
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			idle();
			assertEquals(1, calls[0]);
		} finally {
			NetBroadcastReceiver.listeners.remove(listener);
		}
		assertTrue(NetBroadcastReceiver.listeners.isEmpty());
	}
}
