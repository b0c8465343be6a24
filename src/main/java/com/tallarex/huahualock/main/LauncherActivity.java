package com.tallarex.huahualock.main;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppConfig;

/**
 * 启动界面：首次启动显示引导页（GuideLayout，再到 GuideView 的设置清单），之后的启动显示闪屏再进入
 * MainActivity。GuideLayout and GuideView size themselves from the AppConfig screen size that
 * AppContext sets.
 */
public class LauncherActivity extends BaseActivity {
	private Handler handler = new SplashHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
	 * Background, logo and copyright, sized from the 720x1280 design; message 0 then opens
	 * MainActivity.
	 */
	public void showSplash() {
		RelativeLayout mainLayout = new RelativeLayout(this);
		mainLayout.setBackgroundResource(R.drawable.start_bg);
		setContentView(mainLayout);

		TextView logoView = new TextView(this);
		logoView.setBackgroundResource(R.drawable.default_logo);
		int logoWidth = AppConfig.screenWidth * 241 / 720;
		RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(logoWidth, logoWidth * 616 / 482);
		logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		logoParams.setMargins(0, 222 * AppConfig.screenHeight / 1280, 0, 0);
		mainLayout.addView(logoView, logoParams);

		TextView copyrightView = new TextView(this);
		copyrightView.setTextColor(0xff333333);
		copyrightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * AppConfig.screenWidth / 720);
		copyrightView.setText(R.string.starting_copyright);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		textParams.setMargins(0, 0, 0, 50 * AppConfig.screenHeight / 1280);
		mainLayout.addView(copyrightView, textParams);

		handler.sendEmptyMessageDelayed(0, 1000);
	}
}
