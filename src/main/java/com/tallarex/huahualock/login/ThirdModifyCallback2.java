/*
 * Receives the third_modify reply and only logs the outcome; nothing in the UI changes.
 */
package com.tallarex.huahualock.login;

import android.util.Log;

import org.json.JSONObject;

import com.tallarex.huahualock.utils.Logger;

class ThirdModifyCallback2 implements org.xutils.common.Callback.CommonCallback<String> {
	final ProfileClickListener owner;

    ThirdModifyCallback2(ProfileClickListener profileClickListener) {
    	owner = profileClickListener;
    }

    @Override
	public void onError(Throwable error, boolean isOnCallback) {
		Log.i("tj", "error" +  error.toString());
	}

	@Override
	public void onCancelled(org.xutils.common.Callback.CancelledException cancelled) {

	}

	@Override
	public void onFinished() {

	}

	@Override
	public void onSuccess(String response) {
		Logger.log(response);
		try {
			JSONObject dataObject = new JSONObject(response);

			// status is compared as text, so both a numeric 1 and the string "1" count as done,
			// e.g. {"status":1}. A missing status or bad JSON throws and is swallowed by the
			// catch.
			if(dataObject.get("status").toString().equals("1"))
				Log.i("tj", "updata is done");
			else
				Log.i("tj", "updata is failed");



		} catch (Exception e) {

		}
	}
	
}
