/*
 * Handles the reply to the request sent by SelectionAdapter.postWorkPraise, passing the work id
 * and the reply's "status" field to AppUtils.sendFavoriteUpdate. The error, cancel and finish
 * callbacks do nothing.
 */
package com.tallarex.huahualock.login;

import android.text.TextUtils;

import org.json.JSONObject;

import com.tallarex.huahualock.utils.AppUtils;

class LikeResponseHandler implements org.xutils.common.Callback.CommonCallback<String> {
	
	final SelectionAdapter adapter;
	/**
	 * Holds the work id passed in by postWorkPraise, not a list row.
	 */
	final int position;

	LikeResponseHandler(SelectionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onSuccess(String result) {
		try {
			if(!TextUtils.isEmpty(result)){
				JSONObject jObject = new JSONObject(result);
				AppUtils.sendFavoriteUpdate(adapter.context, position + "", jObject.optString("status"));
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
