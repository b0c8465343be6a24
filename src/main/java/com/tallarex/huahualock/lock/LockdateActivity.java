/*
 * Shows three checkbox rows and an apply action for a wallpaper passed in the intent. onCreate
 * reads the "isdiy" flag and the serialized Content "wallpaper" before initViews wires the click
 * listeners, each of which receives this activity. The activity adds itself to
 * DIYActivity.activityStack on create and removes itself on destroy.
 */
package com.tallarex.huahualock.lock;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.diy.DIYActivity;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.model.Content;

public class LockdateActivity extends BaseActivity {
	private LinearLayout firstLayout, secondLayout, thirdLayout;
	CheckBox firstCheckBox, secondCheckBox, thirdCheckBox;
	private TextView setLockText;
	boolean isDiy;
	Content wallpaper;
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState)

	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_setlockdate);
		Log.e("tj", "on creat");
		// isDiy falls back to false when the extra is absent, and wallpaper is null when
		// "wallpaper" is missing.
		isDiy = getIntent().getBooleanExtra("isdiy", false);
		wallpaper = (Content) getIntent().getSerializableExtra("wallpaper");
		// The Handler is created on the main thread, so runnables posted to it later run on the UI
		// thread.
		handler = new Handler();
		initViews();
		DIYActivity.activityStack.add(this);

	}

	private void initViews() {
		findViewById(R.id.tv_left).setBackgroundResource(
				R.drawable.selector_back);
		findViewById(R.id.tv_left).setOnClickListener(
				new FinishClickListener(this));
		findViewById(R.id.tv_right).setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_name)).setText(R.string.setlockdate);
		firstCheckBox = (CheckBox) findViewById(R.id.checkbox1);
		secondCheckBox = (CheckBox) findViewById(R.id.checkbox2);
		thirdCheckBox = (CheckBox) findViewById(R.id.checkbox3);

		firstLayout = (LinearLayout) findViewById(R.id.ll1);
		secondLayout = (LinearLayout) findViewById(R.id.ll2);
		thirdLayout = (LinearLayout) findViewById(R.id.ll3);
		// A click anywhere on a row, not only on its checkbox, goes to that row's listener.
		firstLayout.setOnClickListener(new CheckFirstListener(this));
		secondLayout.setOnClickListener(new CheckSecondListener(this));
		thirdLayout.setOnClickListener(new CheckThirdListener(this));

		setLockText = (TextView) findViewById(R.id.settolockTxt);
		setLockText.setOnClickListener(new ApplyLockClickListener(this));

	}

	@Override
	protected void onDestroy() {
		// Removing the activity before super.onDestroy keeps activityStack from holding a
		// destroyed activity.
		DIYActivity.activityStack.remove(this);
		super.onDestroy();
	}

}
