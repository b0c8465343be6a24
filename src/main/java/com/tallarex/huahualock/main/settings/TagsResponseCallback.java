/*
 * Fills one row of a caller-owned tag matrix from a JSON array response and saves a summary of all
 * rows of the static tagNames.
 */
package com.tallarex.huahualock.main.settings;

import android.content.Context;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.xutils.common.Callback;

import com.tallarex.huahualock.display.WallpaperTagPrefs;
import com.tallarex.huahualock.utils.Logger;

final class TagsResponseCallback implements
		Callback.CommonCallback<String> {

	final String[][] tagMatrix;
	final int row;
	final Context context;

	TagsResponseCallback(String[][] m, int r, Context c) {
		this.tagMatrix = m;
		this.row = r;
		this.context = c;
	}

	@Override
	public void onFinished() {
	}

	@Override
	public void onSuccess(String arg0) {
		try {
			JSONArray ja = new JSONArray(arg0);
			// Elements beyond the length of the row are skipped.
			for (int i = 0; i < ja.length() && i < tagMatrix[row].length; i++) {
				JSONObject jo = ja.getJSONObject(i);
				tagMatrix[row][i] = jo.getString("t_360");
				ChoseWallpaperTagsActivity.tagNames[row] = ChoseWallpaperTagsActivity.tagNames[row]
						+ "," + tagMatrix[row][i] + ",";
			}
			String str = Arrays.toString(ChoseWallpaperTagsActivity.tagNames);
			str = str.replaceAll("null", "");
			WallpaperTagPrefs.getInstance().saveThumbSummaries(context, str);
		} catch (JSONException e) {
			// On a parse error, the cells already written stay filled and no summary is saved.
			Logger.error(e.toString());
		}
	}

	/**
	 * Network failures and cancellation are ignored, which leaves the row as it was.
	 */
	@Override
	public void onError(Throwable throwable, boolean b) {

	}

	@Override
	public void onCancelled(Callback.CancelledException requestError) {

	}
}
