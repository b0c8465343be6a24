/*
 * Handles the reply to a follow toggle sent by FollowAdapter. It parses the JSON body, passes its
 * follow and status values to AppUtils.sendFollowUpdate, and adjusts the follow count kept in
 * PreferenceStore.
 */
package com.tallarex.huahualock.userdetail;

import android.text.TextUtils;

import org.json.JSONObject;

import org.xutils.common.Callback;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppUtils;

class FollowResponseCallback implements Callback.CommonCallback<String> {
	final FollowAdapter adapter;

	FollowResponseCallback(FollowAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCancelled(Callback.CancelledException progress) {
	}

	@Override
	public void onSuccess(String result) {
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject resObj = new JSONObject(result);
				AppUtils.sendFollowUpdate(adapter.context, resObj.optString("follow"), resObj.optString("status"));
				int followCount = PreferenceStore.getInstance().getFollowNum(adapter.context);
				// A status of "1" counts as a new follow and adds one. Any other status, including
				// a missing one (optString returns empty), subtracts one, e.g. 5 becomes 4.
				if (resObj.optString("status").equalsIgnoreCase("1")) {
					PreferenceStore.getInstance().setFollowNum(adapter.context, followCount + 1);
				} else {
					PreferenceStore.getInstance().setFollowNum(adapter.context, followCount - 1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Errors and cancellation are ignored, so the button keeps the state it was toggled to and the
	 * count is not changed.
	 */
	@Override
	public void onError(Throwable err, boolean http) {
	}

	@Override
	public void onFinished() {
	}
}
