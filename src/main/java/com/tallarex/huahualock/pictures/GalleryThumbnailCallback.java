/*
 * Receives one tag's thumbnail list for the WallpaperTagCache fetch and appends each t_360 link to
 * that tag's summary. It then saves a snapshot of every tag's summary to WallpaperTagPrefs, which
 * loadCache later splits back into rows.
 */
package com.tallarex.huahualock.pictures;

import android.content.Context;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.tallarex.huahualock.display.WallpaperTagPrefs;
import com.tallarex.huahualock.utils.Logger;

final class GalleryThumbnailCallback implements org.xutils.common.Callback.CommonCallback<String> {
	final String[][] thumbs;
	final int position;
	final Context context;

	GalleryThumbnailCallback(String[][] thumbs, int position, Context context) {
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
				// Row position has six slots, matching the limit of 6 sent with the request.
				thumbs[position][j] = json.getString("t_360");
				WallpaperTagCache.tagSummaries[position] = WallpaperTagCache.tagSummaries[position]
						+ "," + thumbs[position][j] + ",";
			}
			// Summaries start null, so one tag with links u1 and u2 and another still pending give
			// "[null,u1,,u2,, null]", which the replace turns into "[,u1,,u2,, ]".
			String resultSummaries = Arrays.toString(
					WallpaperTagCache.tagSummaries).replaceAll("null", "");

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
