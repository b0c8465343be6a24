/*
 * Main screen of the app. On create it stores itself as the static instance, writes display
 * metrics and the status bar and screen heights to globals and AppSettings, replaces the crash
 * handler, and creates MainHandler. MainHandler receives numeric messages: 4 with a menu action, 6
 * on every resume and 16 after an OK activity result. The screen clears its notification, fills
 * ServerConfig gaps from AppSettings, starts ScreenLockService when the setting allows and it is
 * not running, and registers a receiver that closes the screen. onDestroy unregisters that
 * receiver and exits the process.
 */
package com.tallarex.huahualock;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.foreground.handler.MainHandler;
import com.tallarex.huahualock.foreground.view.MenuAction;
import com.tallarex.huahualock.lock.LockServiceProtect;
import com.tallarex.huahualock.lock.ScreenLockService;
import com.tallarex.huahualock.lock.dialog.LockDialog;
import com.tallarex.huahualock.settings.AppSettings;
import com.tallarex.huahualock.time.TimeChecker;
import com.tallarex.net.api.ServerConfig;
import com.tallarex.util.AppGlobals;
import com.tallarex.util.AppLog;
import com.tallarex.util.AppUtils;
import com.tallarex.util.MessageDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {

	/**
	 * cancelNotification removes the notification with this id each time the screen is created.
	 */
	public static final int NOTIFICATION_ID = 0x12345;
	
	private static final String BOOT_PERMISSION = "android.permission.RECEIVE_BOOT_COMPLETED";

	public String screenObserverTag = "ScreenObserver";

	private static MainActivity instance;
	
	public boolean resumed = false;
	

	private Context context;
	
	private Handler handler;
	
	int screenHeight;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		instance = this;

		MobclickAgent.d(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		AppContext application = (AppContext) getApplication();
		
		initDisplayMetrics();
		readStatusBarHeight();
		// Replaces, for the whole process, the handler AppContext installed at start.
		Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
		handler = new MainHandler(this);
		screenHeight = getScreenHeight(this);
		AppSettings.getInstance().setScreenHeight(context,screenHeight);
		cancelNotification();
		syncAppSettings();
		
		// The stored value is cast to Boolean, and its default of true means a fresh install
		// starts the lock service.
		if ((Boolean) AppSettings.getInstance().getSetting(this, "Screen_ON_Or_OFF", Boolean.valueOf(true))) {
			if (!isScreenLockServiceRunning()) {
				startScreenLockService();
				AppLog.debug("startService success");
			} else {
				AppLog.debug("startService is had");
			}
		}

		// 注册screenReceiver
		IntentFilter filter = new IntentFilter();
		// "action.finishactivity" closes this screen; where the platform allows, only this app may send it.
		// The receiver is unregistered in onDestroy, paired with this call.
		filter.addAction("action.finishactivity");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(screenReceiver, filter);
		}

		showNoticeDialog();
		
		AppGlobals.running = true;
	}
	
	public static synchronized MainActivity getInstance(){
		return instance;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		final int flag = intent.getIntExtra("flag", 0);
		// onNewIntent does not call setIntent, so onResume keeps reading the original launch
		// intent; a flag of 259 on either intent opens the more menu.
		if (flag == 259) {
			showMoreMenu();
		}
	}
	

	private void initDisplayMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		AppGlobals.screenWidth = metrics.widthPixels;
		AppGlobals.screenHeight = metrics.heightPixels;
		AppGlobals.screenDensity = metrics.density;
	}
	
	/**
	 * The lock dialog is shown only when overlay drawing is allowed and TimeChecker reports the
	 * current time as expired.
	 */
	private void initLockGuard() {
		if (AppUtils.isOverlayAllowed(this)) {
			LockDialog dialog = new LockDialog(this);
			if (TimeChecker.isExpired(this, new Date().getTime())) {
				dialog.show(false);
			}
		}
	}
	
	private void syncAppSettings() {
		// Only values still 0 are filled from AppSettings, so values set earlier, for example by
		// FirstGuideActivity.syncUserInfo, are kept.
		if (ServerConfig.getInstance().getPrimary() == 0) {
			ServerConfig.getInstance().setPrimary(
					AppSettings.getInstance().getPrimary(this));
		}
		
		if (ServerConfig.getInstance().getSecondary() == 0) {
			ServerConfig.getInstance().setSecondary(
					AppSettings.getInstance().getSecondary(this));
		}
	}

	private void showNoticeDialog() {
		MessageDialog dialog = new MessageDialog(this, getString(R.string.app_name), false, false);
		dialog.show();
	}
	
	private void startScreenLockService() {
		Intent intent = new Intent(MainActivity.this, ScreenLockService.class);
		startService(intent);
	}

	private void startLockServiceProtect() {
		Intent intent = new Intent(MainActivity.this, LockServiceProtect.class);
		startService(intent);
	}
	
	final void stopScreenLockService() {
		stopService(new Intent(MainActivity.this, ScreenLockService.class));
	}

	private boolean isScreenLockServiceRunning() {
		boolean isRunning = false;
		String className = getClass().getPackage().getName();
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningServiceInfo> serviceList = manager.getRunningServices(Integer.MAX_VALUE);
		for (RunningServiceInfo service : serviceList) {
			// Built from this class's package. For com.tallarex.huahualock this gives
			// com.tallarex.huahualock.lock.ScreenLockService, so moving the service class breaks the
			// match.
			String serviceName = className + ".lock.ScreenLockService";
			if (serviceName.equals(service.service.getClassName())) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(context);
		AppSettings.getInstance().touchSession(context);
		resumed = true;
		Intent intent = getIntent();
		int flag = intent.getIntExtra("flag", 0);
		if (flag == 259) {
			showMoreMenu();
			
		}else {
			Log.i("1234", "there");
		}
			AppLog.debug("MainActivity ----- onResume");
		handler.sendEmptyMessage(6);
		
	}
	
	public void showMoreMenu(){
		Message msg = new Message();
		msg.what = 4;
		msg.obj = MenuAction.more;
		handler.sendMessage(msg);
	}
	
	/**
	 * Returns one map per installed app granted RECEIVE_BOOT_COMPLETED, keyed "label", "icon" and
	 * "desc", where "desc" holds the package name; the list is sized for all installed apps.
	 */
	public List<Map<String, Object>> listBootApps() {
		PackageManager pm = getPackageManager();
		List<ApplicationInfo> installedApps = pm.getInstalledApplications(0);
		Iterator<ApplicationInfo> iterator = installedApps.iterator();
		List<Map<String, Object>> bootApps = new ArrayList<Map<String, Object>>(
				installedApps.size());
		while (iterator.hasNext()) {
			ApplicationInfo info = iterator.next();
			int perm = pm.checkPermission(BOOT_PERMISSION, info.packageName);
			if (perm == PackageManager.PERMISSION_GRANTED) {
				Map<String, Object> map = new HashMap<String, Object>();
				String name = pm.getApplicationLabel(info).toString();
				Drawable icon = pm.getApplicationIcon(info);
				String packageName = info.packageName;

				map.put("label", name);
				map.put("icon", icon);
				map.put("desc", packageName);

				bootApps.add(map);
				AppLog.info("自启动应用 " + info.packageName);
			}
		}

		return bootApps;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(context);
		resumed = false;
				
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		unregisterReceiver(screenReceiver);

		AppGlobals.running = false;
		// Ends the whole process, including any in-process services, each time this screen is
		// destroyed.
		System.exit(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK result sends 16 to the handler, whatever the requestCode.
		if (Activity.RESULT_OK == resultCode) {
			handler.sendEmptyMessage(16);
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	private BroadcastReceiver screenReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			AppLog.debug("screenReceiver---onReceive---" + action);

			if ("action.finishactivity".equalsIgnoreCase(action)) {
				MainActivity.this.finish();
			}
		}
	};
	
	private void cancelNotification() {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		try {
			notificationManager.cancel(NOTIFICATION_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private NotificationManager notificationManager;
	
	private void readStatusBarHeight() {
        int statusBarHeight = AppSettings.getInstance().getStatusBarHeight(this);
        // Only a stored 0 triggers the reflective lookup. A failed lookup stores -1, so later
        // starts skip it.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(o).toString());
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
                statusBarHeight = -1;
            }
            AppSettings.getInstance().setStatusBarHeight(this, statusBarHeight);
            Log.i("1234", statusBarHeight + "stausBarheight");
        }

    }
	
	/**
	 * Returns heightPixels plus the navigation bar height when a bar is present, except when
	 * heightPixels is a multiple of 160. Example: 1794 px with a 126 px bar gives 1794 % 160 = 34,
	 * so the result is 1920. A height of 1920 gives a remainder of 0 and is returned as is.
	 */
	private static int getScreenHeight(Context context){
		int mScreenHeight = 0;
		Resources resources = context.getResources();
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId>0) {
			if (hasNavigationBar(context)) {
				int dimensionPixelSize = resources.getDimensionPixelSize(resourceId);
				Log.i("1234", "has");
				Log.i("1234", dimensionPixelSize+"height");
				mScreenHeight += dimensionPixelSize;
			}
		}
		Log.i("1234", context.getResources().getDisplayMetrics().density+"");
		int sr = context.getResources().getDisplayMetrics().heightPixels % 160;
		if (sr==0) {
			return context.getResources().getDisplayMetrics().heightPixels;
		}else {
			return context.getResources().getDisplayMetrics().heightPixels + mScreenHeight;
		}
	}
	/**
	 * 检测是否有虚拟键
	 * @param context
	 * @return
	 */
	private static boolean hasNavigationBar(Context context) {
		Resources resources = context.getResources();
		int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
		boolean hasNav = false;
        if (id > 0) {
            hasNav = resources.getBoolean(id);
        }
        // The qemu.hw.mainkeys system property overrides the resource value: "1" means no bar and
        // "0" means a bar. Any other value, or a failed reflective call, keeps the resource
        // result.
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
	}
	
}
