/*
 * Static FAQ screen: it shows the questions layout, routes the header's left view to a
 * FaqBackListener built with this activity, and reports resume and pause to UMeng analytics.
 */
package com.tallarex.huahualock.main.settings;

import android.content.Context;
import android.os.Bundle;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class FAQActivity extends BaseActivity {
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		setContentView(R.layout.layout_questions);

		initViews();

	}

	private void initViews() {

		findViewById(R.id.tv_left)
				.setOnClickListener(new FaqBackListener(this));

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); // UMeng页面统计
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); // UMeng统计页面统计
	}

}
