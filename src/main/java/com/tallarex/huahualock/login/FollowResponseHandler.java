package com.tallarex.huahualock.login;

import android.text.TextUtils;

import org.json.JSONObject;

import com.tallarex.huahualock.utils.AppUtils;

/**
 * Forwards the reply's follow and status fields. Empty replies are skipped, parse errors are
 * printed, and the failure callbacks do nothing.
 */
class FollowResponseHandler implements b.b.b.a_2.e<String> {
	
	final SelectionAdapter adapter;

	FollowResponseHandler(SelectionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(String result) {
		try {
			if(!TextUtils.isEmpty(result)){
				JSONObject jObject = new JSONObject(result);
				AppUtils.sendFollowUpdate(adapter.context, jObject.optString("follow"), jObject.optString("status"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void a(Throwable error, boolean connect) {

	}

	@Override
	public void a(b.b.b.a_2.d errorResponse) {
		
	}

	@Override
	public void a() {

	}
}
