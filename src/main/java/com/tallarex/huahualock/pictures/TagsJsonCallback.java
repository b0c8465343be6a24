/*
 * Parses the tag-list response requested by TagLoader.requestTags into TagLoader.tagIds and
 * tagNames; unlike TagsFetchCallback it saves nothing and requests no thumbnails.
 */
package com.tallarex.huahualock.pictures;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.tallarex.huahualock.utils.Logger;

final class TagsJsonCallback implements org.xutils.common.Callback.CacheCallback<String> {
	
	@Override
	public boolean onCache(final String content) {
		// isValid returns false for any content, so no cached response is accepted.
		return this.isValid((String) content);
	}

	@Override
	public void onSuccess(final String content) {
		this.parseTagsJson((String) content);
	}

	@Override
	public void onError(Throwable error, boolean timeOut) {
	}

	@Override
	public void onCancelled(org.xutils.common.Callback.CancelledException responseCode) {
	}

	@Override
	public void onFinished() {
	}
	
	public boolean isValid(final String jsons) {
		return false;
	}
	
	/** get tag list & ids from jsons */
	public void parseTagsJson(final String jsons) {
		try {
			JSONObject jsonObjectAll = new JSONObject(jsons);
			// Both fields are required: a missing one throws and leaves the arrays untouched;
			// their values are not otherwise used.
			String msg = jsonObjectAll.getString("message");
			int status = jsonObjectAll.getInt("status");
			JSONObject jsonObjectData = jsonObjectAll.getJSONObject("data");
			JSONArray jsonArray = jsonObjectData.getJSONArray("tags");
			TagLoader.tagIds = new int[jsonArray.length()];
			TagLoader.tagNames = new String[jsonArray.length()];
			for (int i = 0; i < jsonArray.length(); i++) {// 访问JSONArray对象里的对象
				JSONObject jsonObject2 = jsonArray.getJSONObject(i);
				// A missing id or name gives 0 or "" instead of throwing.
				TagLoader.tagIds[i] = jsonObject2.optInt("id");
				TagLoader.tagNames[i] = jsonObject2.optString("name");
			}
		} catch (JSONException e) {
			Logger.logError(e.toString());
		}
	}
}
