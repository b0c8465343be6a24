package com.tallarex.huahualock.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tallarex.huahualock.model.Content;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final PreferenceStore store = PreferenceStore.getInstance();

	@Test
	public void pinnedWallpaperIsOneStoreForPinCheckAndClear() throws JSONException {
		assertNull(store.getLockPaper(context));
		assertFalse(store.isRandomWallpaperOff(context));
		Content c = Content.fromJson("{\"id\":21,\"local_url\":\"21.uwp\"}");
		store.setLockPaper(context, c);
		store.setEndTime(context, System.currentTimeMillis() + 3 * 24 * 3600000L);
		assertTrue(c.isSameAs(store.getLockPaper(context)));
		assertTrue(store.isRandomWallpaperOff(context));
		store.setEndTime(context, System.currentTimeMillis() - 1);
		assertFalse(store.isRandomWallpaperOff(context));
		store.enableRandomWallpaper(context);
		assertNull(store.getLockPaper(context));
		assertEquals(0, store.getEndTime(context));
	}

	@Test
	public void previewContentIsNotThePinnedStore() {
		store.setContent(context, "{\"id\":5}");
		assertFalse(store.hasLockPaper(context));
	}

	@Test
	public void defaults() {
		assertTrue(store.isHuahualockEnabled(context));
		assertEquals("", store.getSelectedTagIds(context));
		assertEquals("", store.getWeatherJson(context));
		assertEquals(0, store.getHhid(context));
	}

	@Test
	public void loginProfileUsesLoginKeysAndLogoutClearsThem() {
		store.setHhid(context, 42);
		store.setUserPatternPassword(context, "1235");
		assertEquals(42, context.getSharedPreferences("LOGIN_PROFILE", 0).getInt("hhid", 0));
		store.clearLoginProfile(context);
		assertEquals(0, store.getHhid(context));
		assertEquals("1235", store.getUserPatternPassword(context));
	}

	@Test
	public void putValueWritesANamedFile() {
		store.putValue(context, "Screen_ON_Or_OFF", false);
		assertEquals(false, store.getValue(context, "Screen_ON_Or_OFF", true));
		assertFalse(context.getSharedPreferences("null", 0).contains("Screen_ON_Or_OFF"));
	}
}
