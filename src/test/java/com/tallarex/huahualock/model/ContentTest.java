package com.tallarex.huahualock.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.UserInfo;
import com.tallarex.huahualock.utils.WordsPraiseInfo;

import org.json.JSONException;
import org.junit.Test;

public class ContentTest {

	private static final String SERVER_JSON = "{\"id\":\"12\",\"own_info\":{\"user_id\":\"7\",\"name\":\"Lin\",\"headimgurl\":\"/h.jpg\"},"
			+ "\"user_praised\":\"1419000000\",\"text\":\"t\",\"text_id\":[{\"lang\":\"chinese\",\"text_id\":5,\"praise\":9,\"praised_time\":1419000001}],"
			+ "\"praised\":\"3\",\"fav\":0,\"t_360\":\"/a360.jpg\",\"ratio\":\"0.5625\",\"src_info\":{\"t_360\":\"/src360.jpg\",\"ratio\":\"0.75\"}}";

	@Test
	public void serverJsonSurvivesToStringAndBack() throws JSONException {
		Content c = Content.fromJson(Content.fromJson(SERVER_JSON).toString());
		assertEquals(12, c.getId());
		assertEquals(7, c.getUserInfo().getId());
		assertEquals("Lin", c.getUserInfo().getName());
		assertTrue(c.isPraised());
		assertEquals(3, c.getPraiseCount());
		assertEquals("/src360.jpg", c.getResolvedT360());
		assertEquals("/src360.jpg", c.getSourceInfo().getUrl());
		WordsPraiseInfo words = c.getTextIds().get(0);
		assertEquals("chinese", words.getLang());
		assertEquals(5, words.getTextId());
		assertEquals(9, words.getPraiseCount());
		assertEquals(1419000001L, words.getPraisedTime());
	}

	@Test
	public void praisedFlagIsTheOnlyFalseAndFlipsToTrue() throws JSONException {
		Content c = Content.fromJson("{\"id\":3,\"user_praised\":\"0\",\"text_id\":[]}");
		assertFalse(c.isPraised());
		assertTrue(Content.fromJson(c.toString().replace("false", "true")).isPraised());
	}

	@Test
	public void diyContentWithPartialUserInfoRoundTrips() throws JSONException {
		Content c = new Content();
		c.setLocalUrl("/sdcard/crop.jpg");
		c.setText("peici");
		UserInfo user = new UserInfo();
		user.setName("me");
		user.setRole(2);
		c.setUserInfo(user);
		Content back = Content.fromJson(c.toString());
		assertEquals("/sdcard/crop.jpg", back.getLocalUrl());
		assertEquals("me", back.getUserInfo().getName());
		assertEquals(2, back.getUserInfo().getRole());
	}

	@Test
	public void sameAsComparesIdsAndRejectsNull() throws JSONException {
		Content a = Content.fromJson("{\"id\":4}");
		assertFalse(a.isSameAs(null));
		assertTrue(a.isSameAs(Content.fromJson("{\"id\":\"4\",\"text\":\"x\"}")));
		assertFalse(a.isSameAs(Content.fromJson("{\"id\":5}")));
	}

	@Test
	public void builtInWallpapersParseWithBundledResources() throws JSONException {
		assertTrue(AppUtils.sampleWallpaperJsons.length > 0);
		for (String json : AppUtils.sampleWallpaperJsons) {
			Content c = Content.fromJson(json);
			assertTrue(c.getResource() >= 1 && c.getResource() <= 5);
			assertFalse(c.getColor().isEmpty());
		}
	}
}
