/*
 * Receives the fetched tag JSON as message 1284 and stores its text in preferences, where
 * TagsUiHandler reads it when offline. It then passes the JSON to parseTags; other message codes
 * are ignored.
 */
package com.tallarex.huahualock.main.settings;

import android.os.Handler;
import android.os.Message;

import com.tallarex.huahualock.display.PreferenceStore;

import org.json.JSONObject;

/**
 * handle wallpaper tags fetching results.
 */
class TagsResultHandler extends Handler {

	final ChoseWallpaperTagsActivity activity;

	TagsResultHandler(ChoseWallpaperTagsActivity act) {
		super();
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1284: {
			JSONObject jo = (JSONObject) msg.obj;
			// 将数据动态保存到preferences中
			PreferenceStore.getInstance().setWallpaperTagsInfo(activity.context, jo.toString());
			activity.parseTags(jo, false);
		}
			break;
		}
	}
}
