/*
 * Handles the server reply to a words-praise request. A non-empty body is parsed as JSON, and its
 * "status" is broadcast with AppUtils.sendWordsPraisedUpdate, keyed by the item id given at
 * construction.
 */
package com.tallarex.huahualock.selections.adapter;

import android.text.TextUtils;

import com.tallarex.huahualock.utils.AppUtils;

import org.json.JSONObject;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

class ShareStatusCallback implements CommonCallback<String> {
	final SelectionAdapter adapter;
	final String itemId;

	ShareStatusCallback(final SelectionAdapter adapter, final String id) {
		super();
		this.adapter = adapter;
		itemId = id;
	}

	@Override
	public void onSuccess(final String result) {
		// Empty replies are ignored, and parse errors are printed and dropped. A null itemId would
		// be passed as the text "null" after the concatenation.
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject json = new JSONObject(result);
				AppUtils.sendWordsPraisedUpdate(adapter.context, itemId + "",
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
