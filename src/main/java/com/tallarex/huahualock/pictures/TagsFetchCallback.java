/*
 * Handles the tag-list response for WallpaperTagCache.fetchTags by parsing ids and names into
 * WallpaperTagCache and saving them to prefs. In onFinished it then allocates fresh thumbnail
 * storage and requests six thumbnails per tag through fetchThumbnails.
 */
package com.tallarex.huahualock.pictures;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import com.tallarex.huahualock.display.WallpaperTagPrefs;
import com.tallarex.huahualock.utils.Logger;

final class TagsFetchCallback implements org.xutils.common.Callback.CacheCallback<String> {
	final Context context;

	TagsFetchCallback(final Context context) {
		this.context = context;
	}

	@Override
	public boolean onCache(final String content) {
		// isValid returns false for any content, so no cached response is accepted.
		return this.isValid((String) content);
	}

	@Override
	public void onSuccess(final String content) {
		this.parseAndCacheTags((String) content);
	}

	@Override
	public void onError(Throwable error, boolean timeOut) {
	}

	@Override
	public void onCancelled(org.xutils.common.Callback.CancelledException responseCode) {
	}

	@Override
	public void onFinished() {
		// Runs after success or failure alike; if parsing never reached tagIds it keeps its
		// previous value, initially an empty array, and no requests go out.
		WallpaperTagCache.tagSummaries = new String[WallpaperTagCache.tagIds.length];
		WallpaperTagCache.thumbs = new String[WallpaperTagCache.tagIds.length][6];
		for (int i = 0; i < WallpaperTagCache.tagIds.length; i++) {
			// 获取各个tag的前6张缩略图
			WallpaperTagCache.fetchThumbnails(context, i,
					WallpaperTagCache.tagIds[i], WallpaperTagCache.thumbs);
		}

	}

	public boolean isValid(final String jsons) {
		return false;
	}

	/** get tag list & ids from jsons */
	public void parseAndCacheTags(final String jsons) {
		try {
			String names = "";
			String ids = "";
			JSONObject AllObject = new JSONObject(jsons);
			// getString and getInt throw if message or status is missing, which aborts the parse
			// and leaves names and ids unsaved; their values are not used.
			String msg = AllObject.getString("message");
			int status = AllObject.getInt("status");
			WallpaperTagCache.tagIds = new int[AllObject.getJSONObject("data")
					.getJSONArray("tags").length()];
			WallpaperTagCache.tagNames = new String[AllObject
					.getJSONObject("data").getJSONArray("tags").length()];
			for (int i = 0; i < AllObject.getJSONObject("data")
					.getJSONArray("tags").length(); i++) {// 访问JSONArray对象里的对象
				JSONObject jsonObject2 = AllObject.getJSONObject("data")
						.getJSONArray("tags").getJSONObject(i);
				// optInt and optString give 0 and "" for a missing id or name rather than
				// throwing.
				WallpaperTagCache.tagIds[i] = jsonObject2.optInt("id");
				WallpaperTagCache.tagNames[i] = jsonObject2.optString("name");
				// 从JSON中获得tagName, tagIds后，则可以马上对这部分数据进行缓存。
				names = names + "," + WallpaperTagCache.tagNames[i] + ",";
				ids = ids + "," + WallpaperTagCache.tagIds[i] + ",";
				}
			WallpaperTagPrefs.getInstance().setTagsName(context, names); // 图集名称
			WallpaperTagPrefs.getInstance().setTagsId(context, ids); // 图集ID
			} catch (JSONException e1) {
				Logger.logError(e1.toString());
			}
		}
}
