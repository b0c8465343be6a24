/*
 * Settings screen that sends every tappable row through one onClick switch. It shows stored
 * PreferenceStore flags as switch backgrounds and hint text, and opens the password, tag, about
 * and system lock screens. The shared SettingsHandler acts as a timer: message 0 ends the hidden
 * tap sequence on the title, and message 1 restores the check-update label if the update check
 * never calls back. UpdateCallback does the same restore when a dismissal is reported, reading
 * checkUpdateText and activityContext.
 */
package com.tallarex.huahualock.main.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.selfupdate.SelfUpdateManager;
import com.tallarex.huahualock.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置界面
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set in onCreate and read by SettingsHandler and UpdateCallback to get resources.
	 */
	Context activityContext;
	/**
	 * Number of title taps so far; SettingsHandler sets it back to zero when a second passes
	 * without a tap.
	 */
	int mCount = 0;
	/**
	 * Created during construction on the main thread, so its messages are handled there and may
	 * touch views.
	 */
	private Handler handler = new SettingsHandler(this);
	/** 检查更新 */
	TextView checkUpdateText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		activityContext = this;
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause so that the analytics session for this screen opens and closes with
		// it.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void initViews() {
		findViewById(R.id.tv_left).setOnClickListener(this);// 返回
		findViewById(R.id.tv_name).setOnClickListener(this);
		findViewById(R.id.tv_use_lock_switch).setOnClickListener(this);// 开启密码开关
		findViewById(R.id.swich_only_update_in_wifi).setOnClickListener(this);// 开启wifi下更新壁纸
		findViewById(R.id.password_set).setOnClickListener(this);// 密码设置
		findViewById(R.id.tv_select_wp_type).setOnClickListener(this);// 选择壁纸类型
		findViewById(R.id.message_alert).setOnClickListener(this);// 设置消息提醒
		findViewById(R.id.music_control).setOnClickListener(this);// 设置音乐控制
		findViewById(R.id.about_huahua).setOnClickListener(this);// 关于
		checkUpdateText = (TextView) findViewById(R.id.check_update);
		checkUpdateText.setOnClickListener(this);// 检查更新
		findViewById(R.id.close_system_lock).setOnClickListener(this);// 关闭系统锁屏

		// The starting state comes from stored preferences, so the switches show the saved values
		// even after the activity is recreated.
		if (!PreferenceStore.getInstance().isHuahualockEnabled(this)) {
			findViewById(R.id.tv_use_lock_switch).setBackgroundResource(
					R.drawable.use_lock_off);
		} else {
			findViewById(R.id.tv_use_lock_switch).setBackgroundResource(
					R.drawable.use_lock_on);
		}

		if (PreferenceStore.getInstance().isOnlyUpdatePicInWifi(this)) {
			findViewById(R.id.swich_only_update_in_wifi).setBackgroundResource(
					R.drawable.use_lock_on);
			((TextView) findViewById(R.id.tv_only_update_in_wifi_hint))
					.setText(R.string.settings_only_update_in_wifi_hint1);
		} else {
			findViewById(R.id.swich_only_update_in_wifi).setBackgroundResource(
					R.drawable.use_lock_off);
			((TextView) findViewById(R.id.tv_only_update_in_wifi_hint))
					.setText(R.string.settings_only_update_in_wifi_hint2);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_left:
			SettingsActivity.this.finish();
			break;
		case R.id.tv_name:
			// Each tap cancels the pending reset and posts it again one second later. Taps 1 to 4
			// raise mCount from 0 to 4. A fifth tap within a second of the fourth finds mCount at
			// 4, marks the app as first-opened again and starts the count over.
			if (handler.hasMessages(0)) {
				handler.removeMessages(0);
			}
			if (mCount < 4) {
				mCount++;
				handler.sendEmptyMessageDelayed(0, 1000);
			} else {
				mCount = 0;
				PreferenceStore.getInstance().setAppFirstOpen(this, true);
			}
			break;
		case R.id.tv_use_lock_switch:
			if (!PreferenceStore.getInstance().isHuahualockEnabled(this)) {
				PreferenceStore.getInstance().setHuahualockEnabled(this, true);
				findViewById(R.id.tv_use_lock_switch).setBackgroundResource(
						R.drawable.use_lock_on);
			} else {
				PreferenceStore.getInstance().setHuahualockEnabled(this, false);
				findViewById(R.id.tv_use_lock_switch).setBackgroundResource(
						R.drawable.use_lock_off);
			}
			break;
		case R.id.swich_only_update_in_wifi:
			if (PreferenceStore.getInstance().isOnlyUpdatePicInWifi(this)) {
				PreferenceStore.getInstance().setOnlyUpdatePicInWifi(this, false);
				findViewById(R.id.swich_only_update_in_wifi)
						.setBackgroundResource(R.drawable.use_lock_off);
				((TextView) findViewById(R.id.tv_only_update_in_wifi_hint))
						.setText(R.string.settings_only_update_in_wifi_hint2);
			} else {
				PreferenceStore.getInstance().setOnlyUpdatePicInWifi(this, true);
				findViewById(R.id.swich_only_update_in_wifi)
						.setBackgroundResource(R.drawable.use_lock_on);
				((TextView) findViewById(R.id.tv_only_update_in_wifi_hint))
						.setText(R.string.settings_only_update_in_wifi_hint1);
			}
			break;
		case R.id.close_system_lock:
			// Exact, case-sensitive match on the manufacturer string; that brand is sent to
			// developer settings instead of the lock settings.
			if (Build.MANUFACTURER.equals("Xiaomi")) {
				AppUtils.openDevelopmentSettings(activityContext);
			} else {
				AppUtils.openLockSettings(this);
			}

			break;
		case R.id.password_set:// 设置密码
			Intent trueIntent = new Intent(SettingsActivity.this,
					SetPasswordActivity.class);
			startActivity(trueIntent);
			break;
		case R.id.tv_select_wp_type:// 设置壁纸类型
			Intent typeIntent = new Intent(SettingsActivity.this,
					ChoseWallpaperTagsActivity.class);
			// "SettingsActivity" is a value other than "normalStart", so the chooser's back button
			// finishes back to this screen instead of showing its start screen. CLEAR_TOP reuses a
			// chooser already in the task by clearing the activities above it.
			typeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			/**
			 * 这里的extra是从SettingsActivity跳转到ChoseWallpaperTags里面的
			 */
			typeIntent.putExtra("back_btn", "SettingsActivity");
			startActivity(typeIntent);
			break;
		case R.id.about_huahua:
			Intent aboutIntent = new Intent(SettingsActivity.this,
					AboutHuaHuaActivity.class);
			startActivity(aboutIntent);
			break;
		case R.id.check_update:
			// Disabled while a check runs so repeat taps cannot start a second check;
			// UpdateCallback or the ten-second message 1 enables it again.
			checkUpdateText.setClickable(false);
			checkUpdateText.setText(R.string.settings_checking_update);
			checkUpdateText.setTextColor(getResources().getColor(
					R.color.gray_secondary_text));

			SelfUpdateManager update = new SelfUpdateManager(this,
					this.getString(R.string.app_name), true, false);
			update.setListener(new UpdateCallback(this));
			update.checkForUpdate();

			// Only one fallback timer is kept; 10 * 1000 ms is ten seconds.
			if (handler.hasMessages(1)) {
				handler.removeMessages(1);
			}
			handler.sendEmptyMessageDelayed(1, 10 * 1000);
			break;
		}
	}

}
