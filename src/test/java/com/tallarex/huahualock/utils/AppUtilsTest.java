package com.tallarex.huahualock.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void xorCopyFileWritesWhatTheUwpReaderRestores() throws Exception {
		byte[] original = new byte[977 * 70 + 5];
		new Random(1).nextBytes(original);
		File source = tmp.newFile("a.temp");
		Files.write(source.toPath(), original);
		String target = tmp.getRoot() + "/sub/a.uwp";
		AppUtils.xorCopyFile(source, target);
		byte[] stored = Files.readAllBytes(new File(target).toPath());
		assertEquals((byte) ~original[977], stored[977]);
		assertEquals(original[978], stored[978]);
		// the reader in LockScreenView2.loadImage
		for (int i = 0; i < stored.length; i = i + 977) {
			stored[i] = (byte) ~stored[i];
		}
		assertArrayEquals(original, stored);
	}

	@Test
	public void timeToRefreshFollowsTheLastUpdateTime() {
		assertTrue(AppUtils.isTimeToRefresh(context));
		PreferenceStore.getInstance().setUpdateTime(context, System.currentTimeMillis());
		assertFalse(AppUtils.isTimeToRefresh(context));
		PreferenceStore.getInstance().setUpdateTime(context, System.currentTimeMillis() - AppConfig.updateInterval);
		assertTrue(AppUtils.isTimeToRefresh(context));
	}

	@Test
	public void urlForming() throws Exception {
		assertEquals(ApiUrls.httpsBaseUrl + "/img/a.jpg", AppUtils.toFullImageUrl("/img/a.jpg"));
		String absolute = ApiUrls.httpsBaseUrl + "/get_image/dynamic";
		assertEquals(absolute, AppUtils.toFullImageUrl(absolute));
		JSONObject params = new JSONObject();
		params.put("user_id", 3);
		params.put("city", "北京 x");
		String query = AppUtils.buildQueryString(params);
		assertTrue(query, query.equals("user_id=3&city=%E5%8C%97%E4%BA%AC+x") || query.equals("city=%E5%8C%97%E4%BA%AC+x&user_id=3"));
		assertEquals(1419, AppUtils.parseDigitsToInt("14a19"));
		assertEquals(0, AppUtils.parseDigitsToInt(""));
	}

	@Test
	public void updateBroadcastsCarryStringExtrasToTheApp() {
		AppUtils.sendFollowUpdate(context, "7", "1");
		AppUtils.sendWordsPraisedUpdate(context, "5", "2");
		List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent follow = sent.get(sent.size() - 2);
		assertEquals(AppConfig.actionUpdateFollowInfo, follow.getAction());
		assertEquals(context.getPackageName(), follow.getPackage());
		assertEquals("7", follow.getStringExtra("follow_id"));
		assertEquals("1", follow.getStringExtra("status"));
		Intent words = sent.get(sent.size() - 1);
		assertEquals(AppConfig.actionUpdateWordsPraisedInfo, words.getAction());
		assertEquals("5", words.getStringExtra("text_id"));
	}
}
