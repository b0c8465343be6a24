/*
 * Receives one tag's thumbnail list for TagLoader and appends each t_360 link to
 * TagLoader.tagSummaries at its index. It then saves a snapshot of every tag's summary to
 * WallpaperTagPrefs.
 */
package com.tallarex.huahualock.pictures;

import android.content.Context;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.tallarex.huahualock.display.WallpaperTagPrefs;
import com.tallarex.huahualock.utils.Logger;

final class TagThumbnailCallback implements org.xutils.common.Callback.CommonCallback<String> {
	final String[][] thumbs;
	final int position;
	final Context context;

	TagThumbnailCallback(String[][] thumbs, int position, Context context) {
		this.thumbs = thumbs;
		this.position = position;
		this.context = context;
	}

	@Override
	public void onSuccess(final String response) {
		// parse response and fill wallpapers on card view
		try {
			JSONArray jsonArray = new JSONArray(response);
			for (int j = 0; j < jsonArray.length(); j++) {
				JSONObject json = jsonArray.getJSONObject(j);
				thumbs[position][j] = json.getString("t_360");
				// Starting from null, the first link u1 makes the entry "null,u1,"; the "null" is
				// stripped only in the saved string below.
				TagLoader.tagSummaries[position] = TagLoader.tagSummaries[position]
						+ "," + thumbs[position][j] + ",";
			}
			String resultSummaries = Arrays.toString(TagLoader.tagSummaries)
					.replaceAll("null", "");
			// Each arriving tag rewrites the whole snapshot, so tags whose thumbnails are pending
			// or failed appear as empty entries.
			WallpaperTagPrefs.getInstance().saveThumbSummaries(context, resultSummaries);
		} catch (JSONException e) {
				Logger.logError(e.toString());
		}
		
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
}
