/*
 * Displays a static about page. The shared title bar gets the about string as its title, its right
 * button is hidden and its left button becomes a back control with its own listener. The app name
 * and version name are shown, and analytics sessions are recorded in onResume and onPause.
 */
package com.tallarex.huahualock.main.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * "关于我们"的Activity
 *
 */
public class AboutUsActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		findViewById(R.id.tv_right).setVisibility(View.GONE);
		((TextView)findViewById(R.id.tv_name)).setText(R.string.settings_about_huahua);
		findViewById(R.id.tv_left).setBackgroundResource(R.drawable.selector_back);
		findViewById(R.id.tv_left).setOnClickListener(new AboutUsBackListener(this));

		TextView about_version = (TextView)this.findViewById(R.id.tv_version);
		about_version.setText(getString(R.string.app_name)+" V"+ AppUtils.getVersionName(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
