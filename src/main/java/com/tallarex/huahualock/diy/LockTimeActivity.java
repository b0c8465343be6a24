/*
 * Builds a Content record for the lock screen from the launching intent's "peici", "layout_id" and
 * "url" extras and credits it to a user. It then wires the close and set-lock buttons to listener
 * classes that receive this activity. loadLockData reads launchIntent, so it must run after
 * getIntent is stored.
 */
package com.tallarex.huahualock.diy;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.UserInfo;

public class LockTimeActivity extends BaseActivity {

	private TextView titleLeftView;
	private Handler handler;
	private Intent launchIntent;
	private int layoutId;
	private String wallpaperUrl;
	private Button setLockButton;
	private String peiciName;
	Content lockRecord;
	private BroadcastReceiver receiver2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_locktime);
		launchIntent = getIntent();
		handler = new Handler();
		loadLockData();
		titleLeftView = (TextView) findViewById(R.id.lockdata_left);
		titleLeftView.setOnClickListener(new LockTimeCloseListener(this));
		setLockButton = (Button) findViewById(R.id.set_lock);
		setLockButton.setOnClickListener(new LockTimeTrialClickListener(this));
	}

	private void loadLockData() {
		peiciName = launchIntent.getStringExtra("peici");
		// A missing extra gives layout 0.
		layoutId = launchIntent.getIntExtra("layout_id", 0);
		wallpaperUrl = launchIntent.getStringExtra("url");
		lockRecord = new Content();
		lockRecord.setLayout(layoutId);
		lockRecord.setLocalUrl(wallpaperUrl);
		lockRecord.setText(peiciName);
		UserInfo user = new UserInfo();
		// A stored positive id with a non-empty nickname credits the record to that nickname and
		// the stored role; otherwise the record uses the R.string.me text with role 0.
		if (PreferenceStore.getInstance().getHhid(this) > 0 && !TextUtils.isEmpty(PreferenceStore.getInstance().getNickName(this))) {
			lockRecord.setTextEditor(PreferenceStore.getInstance().getNickName(this));
			user.setName(PreferenceStore.getInstance().getNickName(this));
			user.setRole(PreferenceStore.getInstance().getRole(this));
			lockRecord.setUserInfo(user);
		} else {
			lockRecord.setTextEditor(getString(R.string.me));
			user.setName(getString(R.string.me));
			user.setRole(0);
			lockRecord.setUserInfo(user);
		}
	}
}
