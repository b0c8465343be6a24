/*
 * Handles taps on a row's follow icon. A logged-in user gets an immediate local toggle plus a
 * follow request through the data loader; anyone else gets a toast and is sent to the login
 * screen.
 */
package com.tallarex.huahualock.photographer;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.login.LoginActivity;
import com.tallarex.huahualock.photographer.util.Photographer;
import com.tallarex.huahualock.utils.AppUtils;

class ConcernClickListener implements View.OnClickListener {
	final PhotographerAdapter adapter;
	final Photographer photographer;

	ConcernClickListener(PhotographerAdapter adapter, Photographer photographer) {
		this.adapter = adapter;
		this.photographer = photographer;
	}

	@Override
	public void onClick(View view) {
		// The id is read fresh on each tap, so a login made after the list was built takes effect.
		// A value of 0 means no user is logged in.
		adapter.userId = PreferenceStore.getInstance().getHhid(adapter.context);

		if (adapter.userId != 0) {
			// The icon flips before any reply. The same requestFollow call is sent whether the tap
			// follows or unfollows.
			adapter.toggleConcern(photographer, (ImageView) view);
			adapter.dataLoader.requestFollow(adapter.userId, photographer.getUserId());
		} else {
			AppUtils.showToast(adapter.context,"未登录，请先注册/登录", false, false);
			Intent intent = new Intent(adapter.context, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			adapter.context.startActivity(intent);
		}
	}
}
