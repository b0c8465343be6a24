/*
 * Chooses between the guide and the splash path at launch. A first launch shows GuideLayout, whose
 * start button calls showGuide; later launches post message 1 to SplashHandler at once. showSplash
 * shows the start screen and posts message 0 one second later.
 */
package com.tallarex.huahualock.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.main.settings.ChoseWallpaperTagsActivity;

/**
 * 启动界面：首次启动显示引导页（GuideLayout，再到 GuideView 的设置清单），之后的启动显示闪屏再进入
 * MainActivity。GuideLayout and GuideView size themselves from the AppConfig screen size that
 * AppContext sets.
 */
public class LauncherActivity extends BaseActivity {
	/**
	 * One handler is shared by the guide views and the splash, so both paths end in the same
	 * messages.
	 */
	private Handler handler = new SplashHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any setContentView call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (PreferenceStore.getInstance().isAppFirstOpen(this)) {
			setContentView(new GuideLayout(this, handler));
		} else {
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * Start button on the last guide page: the settings checklist, whose Done opens the tag picker.
	 */
	public void showGuide() {
		setContentView(new GuideView(this, handler));
	}

	/**
	 * The start screen the tag picker shows too; message 0 then opens MainActivity.
	 */
	public void showSplash() {
		ChoseWallpaperTagsActivity.setStartScreen(this);
		handler.sendEmptyMessageDelayed(0, 1000);
	}
}
