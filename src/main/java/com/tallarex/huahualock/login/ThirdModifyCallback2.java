package com.tallarex.huahualock.login;

import android.util.Log;

import org.json.JSONObject;

import com.tallarex.huahualock.utils.Logger;

class ThirdModifyCallback2 implements b.b.b.a_2.e<String> {
	final ProfileClickListener owner;

    ThirdModifyCallback2(ProfileClickListener profileClickListener) {
    	owner = profileClickListener;
    }

    @Override
	public void a(Throwable error, boolean isOnCallback) {
		Log.i("tj", "error" +  error.toString());
	}

	@Override
	public void a(b.b.b.a_2.d cancelled) {

	}

	@Override
	public void a() {

	}

	@Override
	public void a(String response) {
		Logger.log(response);
		try {
			JSONObject dataObject = new JSONObject(response);

			if(dataObject.get("status").toString().equals("1"))
				Log.i("tj", "updata is done");
			else
				Log.i("tj", "updata is failed");



		} catch (Exception e) {

		}
	}
	
}
