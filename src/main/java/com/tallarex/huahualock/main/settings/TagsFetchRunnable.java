/*
 * Worker-thread task that requests the wallpaper tag list; ApiRequest delivers the result to the
 * activity's refreshHandler.
 */
package com.tallarex.huahualock.main.settings;

import android.os.Looper;

import com.tallarex.huahualock.net.ApiRequest;
import com.tallarex.huahualock.net.RequestBuilder;
import com.tallarex.huahualock.net.RequestType;
import com.tallarex.huahualock.utils.Logger;

/**
 * run service to fetch tags information.
 */
class TagsFetchRunnable implements Runnable {

	final ChoseWallpaperTagsActivity activity;

	TagsFetchRunnable(ChoseWallpaperTagsActivity act) {
		this.activity = act;
	}

	@Override
	public void run() {
		// A thread may call Looper.prepare only once, so this task needs a new thread for each
		// run; any failure is logged and dropped.
		Looper.prepare();
		try {
			RequestBuilder rb = new RequestBuilder();
			String url = rb.buildWallpaperTagUrl();
			ApiRequest request = new ApiRequest(url, activity.refreshHandler,
					activity.context);
			request.requestStream(RequestType.GetWallpaperTags);
		} catch (Exception e) {
			Logger.debug("exception ..." + e.toString());
			e.printStackTrace();
		}
	}
}
