package com.tallarex.huahualock.selections.adapter;

import android.text.TextUtils;

import com.tallarex.huahualock.utils.AppUtils;

import org.json.JSONObject;

import b.b.b.a_2.d;
import b.b.b.a_2.e;

/**
 * Handles a reply for one item, keyed by its id rather than its position.
 */
class ShareStatusCallback implements e<String> {
	final SelectionAdapter adapter;
	final String itemId;

	ShareStatusCallback(final SelectionAdapter adapter, final String id) {
		super();
		this.adapter = adapter;
		itemId = id;
	}

	@Override
	public void a(final String result) {
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject json = new JSONObject(result);
				// Concatenation turns a null itemId into "null". Empty or unparsable replies send
				// nothing.
				AppUtils.sendWordsPraisedUpdate(adapter.context, itemId + "",
						json.optString("status"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void a(final Throwable error, final boolean flag) {
	}

	@Override
	public void a(final d detail) {
	}

	@Override
	public void a() {
	}
}
