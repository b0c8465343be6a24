/*
 * Handles the server reply for the preview wallpaper. It parses the first entry of a JSON array
 * into the activity's wallpaper, then builds a hidden preview view and its popups and adds the
 * view to the root layout. If the wallpaper file is not yet in the app data directory, it starts a
 * download. Otherwise it finishes setup by filling the content, binding the share view, applying
 * lock settings and wiring listeners. A failed request only shows a loading-failure message.
 */
package com.tallarex.huahualock.lock;

import android.app.ActionBar;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.lock.views.LockScreenView2;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.Logger;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.common.Callback;

class ResourceLoadCallback implements Callback.CommonCallback<String> {
	final PreViewActivity activity;

	ResourceLoadCallback(PreViewActivity previewactivity) {
		activity = previewactivity;
	}

	@Override
	public void onCancelled(Callback.CancelledException d) {
	}

	@Override
	public void onSuccess(String result) {
		Logger.log((new StringBuilder("RETURN ")).append(result).toString());
		try {
			JSONArray jsonarray = new JSONArray(result);
			// An empty array or a non-string first entry throws JSONException, which is caught
			// below, so activity.wallpaper keeps its earlier value.
			activity.wallpaper = Content.fromJson(jsonarray.getString(0));
			Logger.log((new StringBuilder()).append(
					activity.wallpaper.getLocalUrl()).append("local url")
					.toString());
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
		// Everything after parsing is skipped when no wallpaper is set, so the preview view is
		// never created in that case.
		if (activity.wallpaper != null) {
			activity.previewView = LockScreenView2.createView(
					activity, activity.wallpaper);
			// 8 is View.GONE, so the preview stays hidden while it is being set up.
			activity.previewView.setVisibility(8);
			// initPopup runs after previewView is assigned and before the view is attached.
			activity.initPopup();
			// -1 is MATCH_PARENT for both width and height, so the preview fills the root layout.
			activity.rootLayout.addView(activity.previewView, new ActionBar.LayoutParams(
					-1, -1));
			// The local path is appDataDir, then "/", then the wallpaper's local URL.
			File file = new File((new StringBuilder(String.valueOf(AppConfig.appDataDir)))
					.append("/").append(activity.wallpaper.getLocalUrl()).toString());
			Logger.log((new StringBuilder(String.valueOf(AppConfig.appDataDir))).append("/")
					.append(activity.wallpaper.getLocalUrl()).toString());
			if (!file.exists()) {
				// On a missing file only the download is started; the content, share-view and
				// listener setup in the else branch is not run here.
				activity.downloadWallpaper(activity.wallpaper);
			} else {
				Logger.log("file exist");
				activity.previewView.initLockContent();
				activity.shareView.bindWork(activity.wallpaper);
				activity.applyLockSettings();
				activity.setupListeners();
			}
		}
	}

	@Override
	public void onError(Throwable error, boolean flag) {
		Logger.log(error.toString());
		// Only the loading text changes on error; no preview view is created.
		activity.loadingText.setText(R.string.loading_fail);
	}

	@Override
	public void onFinished() {
	}
}
