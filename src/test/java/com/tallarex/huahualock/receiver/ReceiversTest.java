/*
 * Tests of two manifest receivers. The first test sends the manual profile refresh broadcast, once
 * with no user signed in and once after login, and checks that only the second asks the server and
 * stores the returned nickname. The second test sends a connectivity change and counts calls on a
 * listener added to NetBroadcastReceiver's static list.
 */
package com.tallarex.huahualock.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.weather.NetBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The manifest receivers (A8, A9): the manual profile refresh and the connectivity change.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest extends AppTestSupport {

	/**
	 * Path of the profile request, matched in the server log.
	 */
	private static final String PROFILE = "/app_login/profile_detail";

	/**
	 * setPackage limits the broadcast to this app's package, where the manifest receiver picks it
	 * up.
	 */
	private void sendManualUpdate() {
		app.sendBroadcast(new Intent("tallarex.action.manualUpdateProfile").setPackage(app.getPackageName()));
	}

	@Test
	public void manualUpdateRefreshesTheSignedInProfileAndAsksNothingWithoutAUser() {
		sendManualUpdate();
		// With no user nothing is expected to happen, so the test idles 500 ms instead of waiting
		// on a condition.
		idleFor(500);
		assertFalse(server.requests().stream().anyMatch(line -> line.contains(PROFILE)));

		login(100001);
		sendManualUpdate();
		// The profile is asked with the signed-in id in the hhid parameter.
		waitFor(() -> server.lastParams(PROFILE) != null);
		assertEquals("100001", server.lastParams(PROFILE).get("hhid"));
		// The nickname from the reply ends up in PreferenceStore, matching the server's record for
		// 100001.
		waitFor(() -> server.user(100001).get("nickname").equals(PreferenceStore.getInstance().getNickName(app)));
	}

	@Test
	public void connectivityChangeReachesTheListeners() {
		// A one-element array lets the lambda count calls.
		int[] calls = new int[1];
		NetBroadcastReceiver.NetworkChangeListener listener = () -> calls[0]++;
		NetBroadcastReceiver.listeners.add(listener);
		// listeners is static and outlives the test, so the finally block removes the listener
		// even when the assertion fails.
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
