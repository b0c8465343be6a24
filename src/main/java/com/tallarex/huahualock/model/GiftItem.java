/*
 * Reads one album from JSON; id and user_id are required and throw JSONException when missing,
 * while name and num default to "" and 0.
 */
package com.tallarex.huahualock.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户的一个图集：id、所属用户、名称、作品数
 */
public class GiftItem {
	private int id;
	private int userId;
	private String name;
	private int num;

	public static GiftItem fromJson(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		GiftItem item = new GiftItem();
		item.id = obj.getInt("id");
		item.userId = obj.getInt("user_id");
		item.name = obj.optString("name");
		item.num = obj.optInt("num");
		return item;
	}

	public int getId() {
		return id;
	}

	public int getUserId() {
		return userId;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}
}
