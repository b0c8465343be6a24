package com.tallarex.huahualock.login;

import android.text.TextUtils;

import org.json.JSONObject;

import com.tallarex.huahualock.utils.AppUtils;

/**
 * position holds the work id passed in by postWorkFavorite. Empty replies are skipped, parse
 * errors are printed, and the failure callbacks do nothing.
 */
class FavoriteResponseHandler implements b.b.b.a_2.e<String> {
	
	final SelectionAdapter adapter;
	final int position;

	FavoriteResponseHandler(SelectionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void a(String result) {
		try {
			if(!TextUtils.isEmpty(result)){
				JSONObject jObject = new JSONObject(result);
				AppUtils.sendPraisedUpdate(adapter.context, position + "", jObject.optString("status"));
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
