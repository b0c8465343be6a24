/*
 * Starts ScreenLockService, sends two xUtils network requests and binds a local image. requestData
 * posts a form request whose reply LogStringCallback receives, then downloads an image to
 * <external storage>/jia/two.uwp. loadWallpaperImage binds that same path into an ImageView, so on
 * a first run the file may not exist yet when binding starts. The content view is an empty
 * RelativeLayout; the ImageView, WeatherView and red LinearLayout are created but not attached to
 * it here.
 */
package com.tallarex.huahualock.lock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.xutils.x;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;

import com.tallarex.huahualock.lock.views.WeatherView;
import com.tallarex.huahualock.pictures.StaggeredGrid.ExtendableListView;
import com.tallarex.huahualock.utils.Logger;

import java.io.File;
import java.util.concurrent.Executor;

public class MainActivity extends Activity {
	private ImageView imageView;
	private WeatherView lockView;
	private final Executor executor = new PriorityExecutor(2, true);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The service is started on every creation; if it is already running, Android only
		// delivers another start command.
		startService(new Intent(this, ScreenLockService.class));
		requestData();
		loadWallpaperImage();
		RelativeLayout layout = new RelativeLayout(this);
		lockView = new WeatherView(this);
		LinearLayout view = new LinearLayout(this);
		view.setBackgroundColor(Color.RED);
		ExtendableListView.LayoutParams params = new ExtendableListView.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		addContentView(layout,params);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Each key code is logged, and the key then gets its default handling through super.
		Logger.log("" + keyCode);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	};

	private void requestData() {

		RequestParams request = new RequestParams(
				"https://api.example/api_wallpaper/phone_praised?productor=Vendor&model=Vendor+M1&imei=000000000000000&package_name=com.example.wallpaper&version=1.0&cpu=CPU_ID_PLACEHOLDER");
		Logger.log(request.getUri());
		// This parameter is appended to the query string that the URL already carries.
		request.addQueryStringParameter("abbc", "2113");
		x.http().post(request, new LogStringCallback(this));
		request = new RequestParams(
				"https://api.example/img_wallpaper/20151109/249725_5640363494606.jpg");
		request.setSaveFilePath(Environment.getExternalStorageDirectory().getPath()
				+ "/jia/two.uwp");
		// Auto-resume continues a partly downloaded file on a later run, and auto-rename lets
		// xUtils name the saved file from the response.
		request.setAutoResume(true);
		request.setAutoRename(true);
		x.http().get(request, new LogFileCallback(this));

	}

	private void loadWallpaperImage() {
		imageView = new ImageView(this);
		Logger.log(Environment.getExternalStorageDirectory().getPath());
		new ImageOptions.Builder().setSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
				.build();
		// The local path is turned into a file: URI string, the form bind takes for files on disk.
		x.image().bind(
				imageView,
				new File(
						Environment.getExternalStorageDirectory().getPath()
								+ "/jia/two.uwp").toURI().toString(),
				new LogDrawableCallback(this));
	}

	private static final String NOTIFICATION_LISTENER_ACTION = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";

	private void openNotificationSettings() {
		// Opens the system notification-listener settings screen through its action string.
		Intent intent = new Intent(NOTIFICATION_LISTENER_ACTION);
		startActivity(intent);
	}
}
