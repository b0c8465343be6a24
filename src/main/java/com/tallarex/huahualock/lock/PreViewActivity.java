/*
 * Shows a full-screen preview of one wallpaper, with a lock toggle, a share popup and weather. The
 * wallpaper comes as JSON in the "wallpaper" extra, or only as an id in "wallpaper_id", in which
 * case ResourceLoadCallback receives the fetched result. If the local file under
 * AppConfig.appDataDir is missing, it is downloaded through PreviewFileCallback. Otherwise
 * initLockContent, bindWork, applyLockSettings and setupListeners run at once. A white loading
 * text fills the screen while previewView stays GONE.
 */
package com.tallarex.huahualock.lock;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.xutils.x;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.lock.utils.WeatherLoader;
import com.tallarex.huahualock.lock.utils.WeatherParser;
import com.tallarex.huahualock.lock.views.LockScreenView2;
import com.tallarex.huahualock.lock.views.SharePanelView;
import com.tallarex.huahualock.model.AllWeather;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import java.io.File;

import org.json.JSONException;

public class PreViewActivity extends Activity {

	LockScreenView2 previewView;

	Content wallpaper;

	SharePanelView shareView;

	/**
	 * The download handle is kept so that onDestroy can cancel a download still in progress.
	 */
	Callback.Cancelable downloadRequest;

	PopupWindow sharePopup;

	WeatherLoader lockHelper;

	RelativeLayout rootLayout;

	private AllWeather lockInfo;

	TextView loadingText;
	private CheckBox lockCheckBox;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	final void initPopup() {
		shareView = new SharePanelView(this);
		shareView.setOnShareClickListener(new PreViewCloseListener(this));
		// The popup size scales with the screen: 56/72 of the width by 44/128 of the height. On a
		// 1080x1920 screen that gives 840x660.
		sharePopup = new PopupWindow(shareView,
				(int) (56 * ScreenSize.width / 72),
				(int) (44 * ScreenSize.height / 128));
		sharePopup.setOutsideTouchable(true);
		// Some Android versions dismiss a PopupWindow on an outside touch only when it has a
		// non-null background drawable.
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		sharePopup.setAnimationStyle(R.style.PopupAnimation_layout3);
		// setupListeners later replaces this listener with PopupDismissListener.
		sharePopup.setOnDismissListener(new PreViewDismissListener(this));

	}

	public void resetView() {
		// Clears the vertical text and share state and closes the popup, then runs ScreenshotTask
		// after 10 ms so the cleared view can lay out first.
		previewView.setVerticalTV(0);
		previewView.setShare(0);
		if (sharePopup.isShowing()) {
			sharePopup.dismiss();
		}
		new Handler().postDelayed(new ScreenshotTask(this), 10);

	}

	@Override
	public void onResume() {

		// The checkbox is synced on every resume because the pinned lock wallpaper may have
		// changed while this screen was hidden. Both fields stay null until setup has run.
		if (lockCheckBox != null && wallpaper != null) {
			if (wallpaper.isSameAs(PreferenceStore.getInstance().getLockPaper(this))) {
				lockCheckBox.setChecked(true);
			} else {
				lockCheckBox.setChecked(false);
			}
		}
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	private void initViews() {
		rootLayout = new RelativeLayout(this);
		loadingText = new TextView(this);
		loadingText.setText(R.string.xlistview_header_hint_loading);
		loadingText.setTextSize(15);
		loadingText.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		loadingText.setTextColor(Color.BLACK);
		loadingText.setBackgroundColor(Color.WHITE);
		rootLayout.addView(loadingText, new ActionBar.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		setContentView(rootLayout, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Malformed JSON is only logged, which leaves wallpaper null and falls through to the id
		// branch.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("wallpaper"))) {
			try {
				wallpaper = Content.fromJson(getIntent().getStringExtra(
						"wallpaper"));
			} catch (JSONException e) {
				Logger.log("json");
			}
		}
		if (wallpaper != null) {
			previewView = LockScreenView2.createView(this, wallpaper);
			previewView.setVisibility(View.GONE);
			initPopup();
			rootLayout.addView(previewView, new ActionBar.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			// Whether the file named by getLocalUrl exists decides between downloading and setting
			// up the preview right away.
			File uwlFile = new File(AppConfig.appDataDir + "/"
					+ wallpaper.getLocalUrl());
			Logger.log(AppConfig.appDataDir + "/" + wallpaper.getLocalUrl());
			if (!uwlFile.exists()) {
				downloadWallpaper(wallpaper);
			} else {
				previewView.initLockContent();
				shareView.bindWork(wallpaper);
				applyLockSettings();
				setupListeners();
			}

		} else if (!TextUtils.isEmpty(getIntent().getStringExtra("wallpaper_id"))) {
			Logger.log("here");
			// Fetches the wallpaper by id, sending the single id string as "ids".
			RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.wallpaperByIdPath);
			request.addParameter("ids", (Object) getIntent().getStringExtra("wallpaper_id"));
			Logger.log(request.toString());
			x.http().get(request, new ResourceLoadCallback(this));
		}

	}

	/**
	 * addLockCheckBox reads the pinned lock wallpaper. Opening the preview stores this wallpaper as
	 * the last previewed content, which is not the pinned one, and adds it to the browse history
	 * that DIYActivity lists.
	 */
	final void setupListeners() {
		addLockCheckBox();
		PreferenceStore.getInstance().setContent(this,
				wallpaper.toString());
		PreferenceStore.getInstance().saveSixPaper(this, wallpaper.toString());
		previewView.updateNotification(2);
		previewView.setOnPeiciClickListener(new ViewCallback(this));

		previewView.setOnLikeClickListener(new PraiseClickListener(this));

		sharePopup.setOnDismissListener(new PopupDismissListener(this));

		previewView.setOnWeatherClickListener(new EmptyClickListener(this));
		previewView.setOnTouchListener(new TouchDismissListener(this));
	}

	void downloadWallpaper(Content work) {
		// mkdir creates only the last directory level, so the parent of appDataDir must already
		// exist.
		final File file = new File(AppConfig.appDataDir);
		if (!file.exists()) {
			file.mkdir();
		}
		RequestParams request = new RequestParams();
		// The source is chosen by exact screen width. A width of 720 uses the t720 URL as is, 1080
		// uses the full URL of t1080, and any other width requests the dynamic endpoint with the
		// type, id, w and h parameters.
		if (ScreenSize.width == 720) {
			request = new RequestParams(work.getT720());
		} else if (ScreenSize.width == 1080) {
			request = new RequestParams(AppUtils.toFullImageUrl(work.getT1080()));
		} else {
			request = new RequestParams(AppUtils.toFullImageUrl(ApiUrls.httpsBaseUrl
					+ "/get_image/dynamic"));
			request.addBodyParameter("type", "1");
			request.addBodyParameter("id", work.getId() + "");
			request.addBodyParameter("w", ScreenSize.width + "");
			request.addBodyParameter("h", ScreenSize.height + "");
		}
		Logger.log("1080 " + work.getT1080());
		request.setAutoResume(true);
		request.setAutoRename(true);
		// The save name is always derived from the t1080 URL, even when another size is fetched.
		// That URL is lowercased and ".jpg" is replaced by ".temp" before AppUtils.getFileName is
		// applied.
		request.setSaveFilePath(AppConfig.appDataDir
				+ "/"
				+ AppUtils.getFileName(work.getT1080().toLowerCase().replace(".jpg", ".temp")));
		downloadRequest = x.http()
				.get(request, new PreviewFileCallback(this, work));
	}

	@Override
	protected void onDestroy() {
		// Cancelling first stops a pending download when the screen closes, before previewView is
		// released.
		if (downloadRequest != null) {
			downloadRequest.cancel();
		}
		if (previewView != null) {
			Logger.log("destroy");
			previewView.release();
			previewView = null;
		}
		if (shareView != null) {
			shareView = null;
		}

		super.onDestroy();
	}

	final void applyLockSettings() {
		// A new location request is made each time. The weather shown right away comes from the
		// cached JSON in PreferenceStore, not from this fix.
		LocationHelper.getInstance(this).requestLocation(
				new PreviewLocationListener(this));
		lockInfo = WeatherParser.parse(PreferenceStore.getInstance()
				.getWeatherJson(this));
		if (previewView != null) {
			previewView.setWeather(lockInfo);
		}

	}

	private void addLockCheckBox() {
		Logger.log("add lock");
		lockCheckBox = new CheckBox(this);
		lockCheckBox.setButtonDrawable(R.drawable.preview_lock);
		// The box starts checked only when this wallpaper matches the pinned lock wallpaper.
		if (wallpaper.isSameAs(PreferenceStore.getInstance().getLockPaper(this))) {
			lockCheckBox.setChecked(true);
		}
		lockCheckBox.setOnCheckedChangeListener(new LockSwitchListener(this));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) (72 * ScreenSize.width / 720),
				(int) (72 * ScreenSize.width / 720));
		lockCheckBox.setLayoutParams(params);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.setMargins(0, (int) (28 * ScreenSize.width / 720),
				(int) (28 * ScreenSize.width / 720), 0);
		// A failure to add the checkbox is only logged, and the checkbox then does not appear.
		try {
			rootLayout.addView(lockCheckBox, params);
		} catch (Exception e) {
			Logger.log(e.toString());
		}

	}

}
