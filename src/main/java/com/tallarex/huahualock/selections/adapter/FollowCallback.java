/*
 * Handles the server reply to a follow request. A non-empty body is parsed as JSON, and its
 * "follow" and "status" values are broadcast together through AppUtils.sendFollowUpdate, so the
 * key comes from the reply itself rather than from a row position.
 */
package com.tallarex.huahualock.selections.adapter;

import android.text.TextUtils;

import com.tallarex.huahualock.utils.AppUtils;

import org.json.JSONObject;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

class FollowCallback implements CommonCallback<String> {
	final SelectionAdapter adapter;

	FollowCallback(final SelectionAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onSuccess(final String result) {
		// Null or empty bodies are ignored. Malformed JSON is printed and dropped. Missing keys
		// become empty strings through optString.
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject json = new JSONObject(result);
				AppUtils.sendFollowUpdate(adapter.context, json.optString("follow"),
						json.optString("status"));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onError(final Throwable error, final boolean flag) {
	}

	@Override
	public void onCancelled(final CancelledException detail) {
	}

	@Override
	public void onFinished() {
	}
}
