/*
 * Click listener that logs a clickSeach analytics event and then opens SearchAllActivity, using
 * the owning PictureClassifyActivity's context field.
 */
package com.tallarex.huahualock.pictures.pictureclassify;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.pictures.SearchAllActivity;

class SearchClickListener implements View.OnClickListener {
	final PictureClassifyActivity activity;

	SearchClickListener(PictureClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		com.umeng.analytics.MobclickAgent.onEvent(activity.context, "clickSeach");
		Intent intent = new Intent();
		intent.setClass(activity.context, SearchAllActivity.class);
		activity.startActivity(intent);
	}

}
