/*
 * Hosts the login screen and hands every button click to one LoginButtonListener. It keeps a
 * ThirdPartyLogin whose share API must receive the result from whichever platform app returns. A
 * receiver for the profile-loaded and logout broadcasts lives from onCreate to onDestroy and is
 * handled by FinishReceiver2.
 */
package com.tallarex.huahualock.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.R;

/**
 * The login hub: Weibo, QQ and WeChat sign-in through ssoHandler, the phone/hhid login screen and
 * registration. It closes once a profile has been loaded or the user has logged out.
 */
public class LoginActivity extends BaseActivity {
	Context context;
	ThirdPartyLogin ssoHandler;
	private BroadcastReceiver finishReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_login);
		// Created before the listener, so that button clicks can already reach ssoHandler.
		ssoHandler = new ThirdPartyLogin(this);

		// One listener serves every button; it switches on the clicked view's id.
		LoginButtonListener buttonListener = new LoginButtonListener(this);
		int[] buttons = { R.id.imageWeiBo, R.id.imageQQ, R.id.imageWeChat, R.id.imageView,
				R.id.login_button, R.id.register_button };
		for (int id : buttons) {
			findViewById(id).setOnClickListener(buttonListener);
		}

		// Registered here and unregistered in onDestroy.
		finishReceiver = new FinishReceiver2(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("tallarex.action.ProfileUpdateFinished");
		filter.addAction("tallarex.action.UserLogoutSuccess");
		// The overload that takes an export flag exists only from API 33; RECEIVER_NOT_EXPORTED
		// keeps broadcasts from other apps out.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(finishReceiver, filter);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share API completes the OAuth flow from the platform app's result.
		ssoHandler.getShareApi().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Must stay paired with the registration in onCreate; unregistering a receiver that was
		// never registered throws IllegalArgumentException.
		unregisterReceiver(finishReceiver);
		super.onDestroy();
	}
}
