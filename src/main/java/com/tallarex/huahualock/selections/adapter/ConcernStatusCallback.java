/*
 * Handles the server reply to a favorite request of one feed row. A non-empty body is parsed as
 * JSON, and its "status" is broadcast with AppUtils.sendFavoriteUpdate, keyed by the row position
 * as text (position 2 gives "2").
 */
package com.tallarex.huahualock.selections.adapter;

import android.text.TextUtils;

import com.tallarex.huahualock.utils.AppUtils;

import org.json.JSONObject;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;

class ConcernStatusCallback implements CommonCallback<String> {
	final SelectionAdapter adapter;
	final int position;

	ConcernStatusCallback(final SelectionAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onSuccess(final String result) {
		// Null or empty replies send nothing. Parse errors are printed and swallowed. A missing
		// "status" gives an empty string.
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject json = new JSONObject(result);
				AppUtils.sendFavoriteUpdate(adapter.context, position + "",
						json.optString("status"));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Failure, cancellation and completion are ignored, so the row keeps its locally set state.
	 */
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
