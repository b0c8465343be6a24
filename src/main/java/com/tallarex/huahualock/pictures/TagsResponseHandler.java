/*
 * Handler stored as TagLoader.tagsHandler; on message 1284 it saves the tag JSON to
 * WallpaperTagPrefs and then parses it through TagLoader.parseTags with its constructor arguments.
 */
package com.tallarex.huahualock.pictures;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tallarex.huahualock.display.WallpaperTagPrefs;
import com.tallarex.huahualock.pictures.viewpager.ClipViewPager;

import org.json.JSONObject;

final class TagsResponseHandler extends Handler {
	final Context context;
	final Handler callback;
	final Boolean showOnLoad;
	final ClipViewPager pager;

	TagsResponseHandler(final Context context, final Boolean showOnLoad, final ClipViewPager pager, final Handler callback) {
		this.context = context;
		this.showOnLoad = showOnLoad;
		this.pager = pager;
		this.callback = callback;
	}

	@Override
	public void handleMessage(final Message msg) {
		// Any other what value is ignored.
		switch (msg.what) {
		// tags JSON received
		case 1284:
			// obj must be a JSONObject for this what; its toString is the raw JSON saved before
			// parsing.
			JSONObject AllObject = (JSONObject) msg.obj;
			WallpaperTagPrefs.getInstance().setWallpaperTagsJson(context, AllObject.toString());
			TagLoader.parseTags(context, AllObject, showOnLoad, pager, callback);
			break;
		}
	}
}
