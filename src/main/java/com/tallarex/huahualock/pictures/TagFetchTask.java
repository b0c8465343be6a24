/*
 * Sends the wallpaper-tag request from a worker thread and routes the response to
 * TagLoader.tagsHandler, which initTagsHandler must have set first.
 */
package com.tallarex.huahualock.pictures;

import android.content.Context;
import android.os.Looper;

import com.tallarex.huahualock.net.ApiRequest;
import com.tallarex.huahualock.net.RequestBuilder;
import com.tallarex.huahualock.net.RequestType;
import com.tallarex.huahualock.utils.Logger;

final class TagFetchTask implements Runnable {
	
	final Context context;
	
	TagFetchTask(final Context context) {
		this.context = context;
	}
	
	@Override
    public void run() {
        // Gives this worker thread a Looper; run() never calls loop().
        Looper.prepare();
        try {
        	// create a new request
    		ApiRequest newRequest = new ApiRequest(new RequestBuilder().buildWallpaperTagUrl(), TagLoader.tagsHandler, context);
    		// streamResponse
    		newRequest.requestStream(RequestType.GetWallpaperTags);
        } catch (Exception e) {
			Logger.logException("exception ..." + e.toString());
			e.printStackTrace();
		}
    }
}
