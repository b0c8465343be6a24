/*
 * Handles the reply to the request sent by SelectionAdapter.postWorkFavorite, passing the work id
 * and the reply's "status" field to AppUtils.sendPraisedUpdate. The error, cancel and finish
 * callbacks do nothing.
 */
package com.tallarex.huahualock.login;

import android.text.TextUtils;

import org.json.JSONObject;

import com.tallarex.huahualock.utils.AppUtils;

class FavoriteResponseHandler implements org.xutils.common.Callback.CommonCallback<String> {
	
	final SelectionAdapter adapter;
	/**
	 * Holds the work id that postWorkFavorite passes in, not a list row; it is sent on as a
	 * decimal string.
	 */
	final int position;

	FavoriteResponseHandler(SelectionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onSuccess(String result) {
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
	public void onError(Throwable error, boolean connect) {
		
	}

	@Override
	public void onCancelled(org.xutils.common.Callback.CancelledException errorResponse) {
		
	}

	@Override
	public void onFinished() {

	}
}
