/*
 * Lets the user edit their nickname. initViews fills an edit field with the stored nickname from
 * PreferenceStore, attaches a text watcher, and sets a save listener on the right top-bar button,
 * which starts disabled. Pressing back opens ProfileActivity.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.BaseActivity;

public class SettingNickActivity extends BaseActivity {

	private TextView titleView;
	private ImageView leftButton;// 左侧返回按钮
	ImageView rightButton;// 右侧完成按钮
	EditText nickNameField;// 昵称编辑框
	String nick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setttingnick);
		initViews();
	}

	private void initViews() {
		leftButton = (ImageView) findViewById(R.id.topbar_left);
		titleView = (TextView) findViewById(R.id.topbar_center);
		rightButton = (ImageView) findViewById(R.id.topbar_right);
		nickNameField = (EditText) findViewById(R.id.sign_in_nick_name);
		titleView.setText("更改名字");
		nickNameField.setText(PreferenceStore.getInstance().getNickName(this));
		leftButton.setOnClickListener(new NickDoneClickListener(this));
		rightButton.setEnabled(false);
		nickNameField.addTextChangedListener(nickWatcher);
		setRightListener();
	}

	/**
	 * Set when the object is created, before onCreate runs, so it is already non-null when
	 * initViews attaches it.
	 */
	private TextWatcher nickWatcher = new NickTextWatcher(this);

	private void setRightListener() {

		rightButton.setOnClickListener(new SaveNickClickListener(this));

	}

	final void onNickTextChanged() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, ProfileActivity is started and this activity finishes.
		Intent intent = new Intent(this, ProfileActivity.class);
		startActivity(intent);
		finish();
	}

}
