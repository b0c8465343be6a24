/*
 * Handles the server reply to a caption like sent by SelectionAdapter.postCommentLike, passing the
 * text id and the reply's "status" field to AppUtils.sendWordsPraisedUpdate. The error, cancel and
 * finish callbacks do nothing.
 */
package com.tallarex.huahualock.login;

import android.text.TextUtils;

import org.json.JSONObject;

import com.tallarex.huahualock.utils.AppUtils;

class CommentLikeResponseHandler implements org.xutils.common.Callback.CommonCallback<String> {
	
	final SelectionAdapter adapter;
	final String textId;

	CommentLikeResponseHandler(SelectionAdapter adapter, String textId) {
		this.adapter = adapter;
		this.textId = textId;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// An empty or null body sends nothing; malformed JSON is caught and only printed.
			if(!TextUtils.isEmpty(result)){
				JSONObject jObject = new JSONObject(result);
				AppUtils.sendWordsPraisedUpdate(adapter.context, textId + "", jObject.optString("status"));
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
