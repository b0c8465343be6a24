/*
 * Holds one wallpaper and converts it to and from JSON. fromJson reads every key with opt methods,
 * so an absent key becomes 0, 0L or an empty string instead of failing. Only a reply that isn't a
 * JSON object, or a bad text_id entry, makes it throw. toJsonObject writes the same keys back,
 * nesting own_info, text_id and src_info, so stored items survive a round trip. The class is
 * Serializable, so UserInfo, WordsPraiseInfo and SourceInfo must be serializable too, or writing
 * the object fails.
 */
package com.tallarex.huahualock.model;

import com.tallarex.huahualock.utils.UserInfo;
import com.tallarex.huahualock.utils.WordsPraiseInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一张壁纸（锁屏杂志内容）。服务器返回的壁纸JSON与toString()写出的JSON同一格式，fromJson都能读回。
 * resource: 0 = localUrl指向的文件，1..5 = 内置图片default1..default5。
 */
public class Content implements Serializable {

	/**
	 * Keep at 1L while the field layout stays compatible with objects already serialized.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private int type;
	private int layout;
	private int resource;
	private String color;
	private String localUrl;
	private String t360;
	private String t720;
	private String t1080;
	private String image;
	private String isGif;
	private String text;
	private String textEditor;
	private String userMatch;
	private UserInfo userInfo;
	private boolean praised;
	private int praiseCount;
	private int commentNum;
	private long fav;
	private long startTime;
	private long endTime;
	private int dayStartTime;
	private int dayEndTime;
	private int timesShow;
	/**
	 * Starts empty and only fromJson appends to it; toJsonObject always writes text_id, even as an
	 * empty array.
	 */
	private List<WordsPraiseInfo> textIds = new ArrayList<WordsPraiseInfo>();
	private SourceInfo sourceInfo;

	/**
	 * 原图信息（服务器的src_info）：有它时其缩略图代替壁纸自身的缩略图
	 */
	public static class SourceInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		private String t360;
		private String t720;

		/**
		 * Returns only the 360 thumbnail of the source image.
		 */
		public String getUrl() {
			return t360;
		}
	}

	public static Content fromJson(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		Content c = new Content();
		c.id = obj.optInt("id");
		c.type = obj.optInt("type");
		c.layout = obj.optInt("layout");
		c.resource = obj.optInt("resource");
		c.color = obj.optString("color");
		c.localUrl = obj.optString("local_url");
		c.t360 = obj.optString("t_360");
		c.t720 = obj.optString("t_720");
		c.t1080 = obj.optString("t_1080");
		c.image = obj.optString("image");
		c.isGif = obj.optString("is_gif");
		c.text = obj.optString("text");
		c.textEditor = obj.optString("text_editor");
		c.userMatch = obj.optString("user_match");
		// 服务器给"0"或点赞时间，toString写布尔值
		String userPraised = obj.optString("user_praised");
		// "0", "false" and an absent key mean not praised; anything else, such as a praise time or
		// "true", means praised. The boolean that toJsonObject writes reads back through optString
		// as "true" or "false".
		c.praised = !userPraised.isEmpty() && !userPraised.equals("0") && !userPraised.equals("false");
		c.praiseCount = obj.optInt("praised");
		c.commentNum = obj.optInt("comment_num");
		c.fav = obj.optLong("fav");
		c.startTime = obj.optLong("start_time");
		c.endTime = obj.optLong("end_time");
		c.dayStartTime = obj.optInt("day_start_time");
		c.dayEndTime = obj.optInt("day_end_time");
		c.timesShow = obj.optInt("times_show");
		// own_info is rebuilt field by field; user_id and role are read as ints and the rest as
		// strings.
		JSONObject own = obj.optJSONObject("own_info");
		if (own != null) {
			UserInfo user = new UserInfo();
			user.setId(own.optInt("user_id"));
			user.setName(own.optString("name"));
			user.setIcon(own.optString("icon"));
			user.setSns(own.optString("sns"));
			user.setLevel(own.optString("level"));
			user.setEmail(own.optString("email"));
			user.setRole(own.optInt("role"));
			user.setDes(own.optString("des"));
			c.userInfo = user;
		}
		JSONArray ids = obj.optJSONArray("text_id");
		if (ids != null) {
			for (int i = 0; i < ids.length(); i++) {
				// Each entry is turned back into text and parsed by WordsPraiseInfo; an entry that
				// isn't an object makes getJSONObject throw out of fromJson.
				c.textIds.add(WordsPraiseInfo.fromJson(ids.getJSONObject(i).toString()));
			}
		}
		JSONObject src = obj.optJSONObject("src_info");
		if (src != null) {
			c.sourceInfo = new SourceInfo();
			c.sourceInfo.t360 = src.optString("t_360");
			c.sourceInfo.t720 = src.optString("t_720");
		}
		return c;
	}

	public JSONObject toJsonObject() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("id", id);
			obj.put("type", type);
			obj.put("layout", layout);
			obj.put("resource", resource);
			obj.put("color", color);
			obj.put("local_url", localUrl);
			obj.put("t_360", t360);
			obj.put("t_720", t720);
			obj.put("t_1080", t1080);
			obj.put("image", image);
			obj.put("is_gif", isGif);
			obj.put("text", text);
			obj.put("text_editor", textEditor);
			obj.put("user_match", userMatch);
			// Written as a boolean rather than the server's "0" or praise time; fromJson accepts
			// both forms.
			obj.put("user_praised", praised);
			obj.put("praised", praiseCount);
			obj.put("comment_num", commentNum);
			obj.put("fav", fav);
			obj.put("start_time", startTime);
			obj.put("end_time", endTime);
			obj.put("day_start_time", dayStartTime);
			obj.put("day_end_time", dayEndTime);
			obj.put("times_show", timesShow);
			if (userInfo != null) {
				obj.put("own_info", new JSONObject(userInfo.toString()));
			}
			JSONArray ids = new JSONArray();
			for (WordsPraiseInfo info : textIds) {
				ids.put(new JSONObject(info.toString()));
			}
			obj.put("text_id", ids);
			if (sourceInfo != null) {
				JSONObject src = new JSONObject();
				src.put("t_360", sourceInfo.t360);
				src.put("t_720", sourceInfo.t720);
				obj.put("src_info", src);
			}
		} catch (JSONException e) {
			// A JSONException stops the writing, so the returned object holds only the keys put
			// before the failure.
			e.printStackTrace();
		}
		return obj;
	}

	@Override
	public String toString() {
		return toJsonObject().toString();
	}

	/**
	 * 同一张壁纸：id相同；other为null时为false
	 */
	public boolean isSameAs(Content other) {
		// Compares ids only, so two copies with different praise counts still count as the same
		// wallpaper.
		return other != null && other.id == id;
	}

	public String getResolvedT360() {
		// When sourceInfo is present its thumbnail wins, even if it is empty; otherwise the
		// wallpaper's own thumbnail is returned.
		return sourceInfo != null ? sourceInfo.t360 : t360;
	}

	public String getResolvedT720() {
		return sourceInfo != null ? sourceInfo.t720 : t720;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getLayout() {
		return layout;
	}

	public void setLayout(int layout) {
		this.layout = layout;
	}

	public int getResource() {
		return resource;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}

	public String getT360() {
		return t360;
	}

	public String getT720() {
		return t720;
	}

	public String getT1080() {
		return t1080;
	}

	public String getImage() {
		return image;
	}

	public String getIsGif() {
		return isGif;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTextEditor() {
		return textEditor;
	}

	public void setTextEditor(String textEditor) {
		this.textEditor = textEditor;
	}

	public String getUserMatch() {
		return userMatch;
	}

	public void setUserMatch(String userMatch) {
		this.userMatch = userMatch;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public boolean isPraised() {
		return praised;
	}

	public void setPraised(boolean praised) {
		this.praised = praised;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public long getFav() {
		return fav;
	}

	public void setFav(long fav) {
		this.fav = fav;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public int getDayStartTime() {
		return dayStartTime;
	}

	public int getDayEndTime() {
		return dayEndTime;
	}

	public int getTimesShow() {
		return timesShow;
	}

	public List<WordsPraiseInfo> getTextIds() {
		// Returns the live list, so a caller's changes change this wallpaper too.
		return textIds;
	}

	public SourceInfo getSourceInfo() {
		return sourceInfo;
	}
}
