package com.tallarex.huahualock.main.settings;

import android.content.Context;
import android.os.Bundle;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.main.BaseActivity;

/**
 * Shows the fixed FAQ layout. The only view wired up is the title-bar back button.
 */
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
		com.umeng.a.g.b(this); // UMeng页面统计
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.g.a(this); // UMeng统计页面统计
	}

}
