/*
 * Worker-thread task that builds the feedback URL from the stored hhid, the content and the
 * contact. It sends the URL through ApiRequest, which reports back to the activity's handler.
 */
package com.tallarex.huahualock.main.settings;

import android.os.Looper;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiRequest;
import com.tallarex.huahualock.net.RequestBuilder;
import com.tallarex.huahualock.net.RequestType;

/**
 * Background task to submit feedback from the user.
 */
class FeedbackSubmitRunnable implements Runnable {

	final FeedbackActivity activity;
	final String content, contact;

	FeedbackSubmitRunnable(FeedbackActivity act, String cent, String cact) {
		activity = act;
		content = cent;
		contact = cact;
	}

	@Override
	public void run() {
		// Looper.prepare throws if the thread already has a looper, so each run of this task needs
		// a fresh thread.
		Looper.prepare();
		try {
			RequestBuilder rb = new RequestBuilder();
			String url = rb.buildContactUrl(PreferenceStore.getInstance().getHhid(activity.context),
					content, contact);
			ApiRequest request = new ApiRequest(url, activity.handler, activity.context);
			request.requestStream(RequestType.AdviceFeedack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
