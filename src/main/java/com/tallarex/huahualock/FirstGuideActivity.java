/*
 * First screen of the app. It applies a stored API address, sets up analytics, full-screen mode
 * and display globals, then shows either the guide view or a splash view. The splash path starts a
 * one-second timer that advances the guide view's step, and, when a phone number and token are
 * stored, a login thread. The login result goes to resultHandler, which posts to eventHandler.
 * eventHandler runs each step on the main thread: notice, registration, background refresh,
 * settings sync, wallpaper tags, the other views or the main screen.
 */
package com.tallarex.huahualock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.crypto.PasswordEncoder;
import com.tallarex.huahualock.foreground.view.ChoseWallpaperTags;
import com.tallarex.huahualock.foreground.view.GuideMainView;
import com.tallarex.huahualock.foreground.view.SplashView;
import com.tallarex.huahualock.settings.AppSettings;
import com.tallarex.net.api.ApiConfig;
import com.tallarex.net.api.ServerConfig;
import com.tallarex.util.AppGlobals;
import com.tallarex.util.MessageDialog;

import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class FirstGuideActivity extends BaseActivity {
	Context context;
	int guideState = -1;
	int retryCount = 0;
	int pollCount = 0;
	/**
	 * Cycles through 0 to 3 as timerHandler advances the guide view.
	 */
	int tickCount = 0;
	String phoneNumber;
	String token;
	Timer timer;
	
	private GuideMainView guideView;
	private AppContext appContext = null;
	private GuideHandler guideHandler = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		
		// The stored address replaces ApiConfig.serverUrl only when it is non-empty.
		if (!TextUtils.isEmpty(AppSettings.getInstance().getApiAddress(context))){
			ApiConfig.serverUrl = AppSettings.getInstance().getApiAddress(context);
		}

		MobclickAgent.e(true);
		MobclickAgent.d(this);
		
		appContext = (AppContext) getApplication();
		guideHandler = new GuideHandler();
		// Must precede any setContentView, which decideStartScreen performs below; the platform
		// rejects window features requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		initDisplayMetrics();

		decideStartScreen();
	}
	
	private void decideStartScreen() {
		if (AppSettings.getInstance().isGuideShown(context)) {
			showGuideView();
		} else {
			showIntroView();
		}
	}
	
	@Override
	public void onBackPressed() {
		boolean handled = false;
		if (guideView != null) {
			handled = guideView.handleBackPress();
		}
		if (handled) {
			eventHandler.sendEmptyMessage(1280);
		}
	}
	
	private void showNotice() {
		MessageDialog dialog = new MessageDialog(this, getString(R.string.app_name), false, false);
		dialog.show();
	}
	
	/**
	 * On NoSuchAlgorithmException the password is returned unencoded.
	 */
	private String encryptPassword(String pwd) {
		try {
			pwd = PasswordEncoder.encode(pwd);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return pwd;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(context);
		if (guideView != null){
			guideView.resume();
		}
	}
	
	/**
	 * Same steps as showIntroView; it is reached through eventHandler or GuideHandler.
	 */
	final void showGuestView() {
		SplashView guest = new SplashView(context);
		setContentView(guest);
		
		scheduleTimer();
		startCheckThread();
	}

	public Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Ticks are dropped while the guide view is missing or scrolling. Otherwise the count
			// wraps, for example 3 becomes (3 + 1) % 4 = 0.
			if (null != guideView && !guideView.isScrolling()) {
				tickCount = (tickCount + 1) % 4;
				guideView.stepTick(tickCount);
			}
		}
	};
	
	public Handler eventHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch (msg.what) {
			case AppConfig.SHOW_NOTICE:
				showNotice();
				break;
				
			case AppConfig.SYNC_USER_INFO:
				syncUserInfo();
				break;
				
			case AppConfig.START_BACKGROUND_THREAD:
				startBackgroundThread();
				break;
				
			case AppConfig.DISMISS_EXIT_TASK:
				// Relays to GuideHandler, which shows the guest view for any message it gets.
				guideHandler.sendEmptyMessage(0);
				break;
				
			case AppConfig.OPEN_WALLPAPER_TAGS:
				openWallpaperTags();
				break;
				
			case AppConfig.OPEN_REGISTER:
				goToRegister();
				break;
				
			case AppConfig.SHOW_GUEST_VIEW:
				showGuestView();
				break;
				
			case AppConfig.SHOW_GUIDE_VIEW:
				showGuideView();
				break;
				
			case AppConfig.SHOW_INTRO_VIEW:
				showIntroView();
				break;
				
			case AppConfig.OPEN_MAIN_ACTIVITY:
				goToMain();
				break;
			}
		}
	};
	
	final void goToRegister() {
		Intent register = new Intent(FirstGuideActivity.this, RigiterLoginActivity.class);
		register.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(register);
		finish();
	}
	
	private void showGuideView() {
		if (guideView == null) {
			AppSettings.getInstance().setNoSystemLock(context, false);
			AppSettings.getInstance().setSystemLock(context, false);
			guideView = new GuideMainView(context, eventHandler);
		}
		
		setContentView(guideView);
	}
	
	private void showIntroView() {
		SplashView splash = new SplashView(context);
		setContentView(splash);
		
		scheduleTimer();
		
		startCheckThread();
	}

	private void initDisplayMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		AppGlobals.screenWidth = metrics.widthPixels;
		AppGlobals.screenHeight = metrics.heightPixels;
		AppGlobals.screenDensity = metrics.density;
	}
	
	final void startCheckThread() {
		phoneNumber = AppSettings.getInstance().getPhoneNumber(context);
		token = AppSettings.getInstance().getToken(context);
		// Both values must be non-empty or no login thread starts. A number matching the
		// zheng_phone_num2 pattern uses loginByPhone; any other number uses login.
		if (!phoneNumber.equalsIgnoreCase("") && !token.equalsIgnoreCase("")) {
			if (!phoneNumber.matches(context.getString(R.string.zheng_phone_num2))) {
				Thread thread = new Thread(loginRunnable);
				thread.start();
			}else {
				Thread thread = new Thread(phoneRunnable);
				thread.start();
			}
		}
	}
	
	private Runnable phoneRunnable = new Runnable() {
		
		@Override
		public void run() {
			// Runs on a worker thread; the status code is posted to resultHandler so the reaction
			// happens on the main thread.
			int status = UserHelper.loginByPhone(context, phoneNumber, token);
			resultHandler.sendEmptyMessage(status);
		}
	};
	
	private Runnable loginRunnable = new Runnable() {
		
		@Override
		public void run() {
			int status = UserHelper.login(context, phoneNumber, token);
			resultHandler.sendEmptyMessage(status);
		}
	};
	
	public Handler checkHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	
	public Handler resultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			// Bound, logged-in and SMS-received statuses start the background thread and sync the
			// settings. Wrong-parameter and login failures open registration, a network failure
			// shows the notice, and any other code is ignored.
			switch (msg.what) {
			case UserHelper.ALRAEDY_BOUND:
				eventHandler.sendEmptyMessage(AppConfig.START_BACKGROUND_THREAD);
				eventHandler.sendEmptyMessage(AppConfig.SYNC_USER_INFO);
				break;
			case UserHelper.SUCCESS_LOGIN:
				eventHandler.sendEmptyMessage(AppConfig.START_BACKGROUND_THREAD);
				eventHandler.sendEmptyMessage(AppConfig.SYNC_USER_INFO);
				break;
			case UserHelper.FAIL_WRONG_PARAM:
				eventHandler.sendEmptyMessage(AppConfig.OPEN_REGISTER);
				break;
			case UserHelper.FAIL_LOGIN:
				eventHandler.sendEmptyMessage(AppConfig.OPEN_REGISTER);
				break;
			case UserHelper.RECEIED_SMS:
				eventHandler.sendEmptyMessage(AppConfig.START_BACKGROUND_THREAD);
				eventHandler.sendEmptyMessage(AppConfig.SYNC_USER_INFO);
				break;
			case UserHelper.FAIL_NETWORK:
				eventHandler.sendEmptyMessage(AppConfig.SHOW_NOTICE);
				break;
			}
		}
	};
	
	final void startBackgroundThread() {
		Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				Long now = new Date().getTime();
				Long lastTick = AppSettings.getInstance().getLastTick(context);
				// 1000 * 60 * 60 * 24 = 86,400,000 ms, so services are reinitialised only when
				// more than one day has passed since the stored last tick.
				if (now - lastTick > 1000 * 60 * 60 * 24) {
					AppSettings.getInstance().setLockDirection(context, 4);
					// initServices runs here on this worker thread, not on the main thread.
					AppContext.getInstance().initServices();
				}
			}
		});
		thread.start();
	}
	
	final void syncUserInfo() {
		ServerConfig.getInstance().setPrimary(AppSettings.getInstance().getPrimary(context));
		ServerConfig.getInstance().setSecondary(AppSettings.getInstance().getSecondary(context));
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both the task and the daemon timer are cancelled, so no tick reaches timerHandler after
		// the activity is gone.
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		if (null != timer) {
			timer.cancel();
		}
	}
	
	TimerTask timerTask = null;
	private void scheduleTimer() {
		// Only the first call creates and schedules the timer, with the first tick after 1 s and
		// then one every second; this matters because a TimerTask can be scheduled only once and
		// createTimerTask reuses the same task.
		if (null == timer) {
			timer = new Timer(true);
			timer.schedule(createTimerTask(), 1000, 1000);
		}
	}
	
	final void openWallpaperTags() {
		// Stores guideHandler in AppContext so that any code holding AppContext can post to this
		// screen while the tags screen is open.
		appContext.setGuideHandler(guideHandler);
		Intent intent = new Intent(FirstGuideActivity.this, ChoseWallpaperTags.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("hide_btn", "no_hide");
		startActivity(intent);
	}
	
	public final class GuideHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any message, whatever its what value, switches to the guest view.
			showGuestView();
		}
	}

	private TimerTask createTimerTask() {
		if (timerTask == null) {
			timerTask = new TimerTask() {
				
				@Override
				public void run() {
					Message msg = timerHandler.obtainMessage();
					timerHandler.sendMessage(msg);
				}
			};
		}
		
		return timerTask;
	}
	

	public void goToMain() {
		// finish removes this screen, so Back from the main screen does not return here.
		Intent intent = new Intent(FirstGuideActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}
}
