/*
 * Process-wide constants and mutable static state shared across the app: screen metrics with
 * defaults, numeric mode, level, state, request, result and message codes, broadcast action
 * strings, storage paths, one camera handle, status flags, a counter and two intervals in
 * milliseconds. The non-final fields are plain statics with no synchronization here, so any caller
 * can read or overwrite them, and every reader sees the last value written.
 */
package com.tallarex.huahualock.utils;

import android.hardware.Camera;
import android.os.Environment;

public class AppConfig {
	/**
	 * These three are non-final defaults that hold until some caller assigns real values.
	 */
	public static int screenWidth = 720;
	public static int screenHeight = 1280;
	public static float screenDensity = 1.0f;
	public static String appName = "MagicTouch";
	public static final int modeDefault = 0;
	public static final int modeSingle = 1;
	public static final int modeMulti = 2;
	public static final int modeTimed = 3;
	public static final int modeCustom = 4;
	public static final int levelMedium = 4;
	public static final int levelHigh = 5;
	public static final int typeSix = 6;
	public static final int typeSeven = 7;
	public static final int typeEleven = 11;
	public static final int typeTwentyTwo = 22;
	
	public static final int stateIdle = 0;
	public static final int stateActive = 1;
	public static final int stateWaiting = 2;
	/**
	 * The constants from here down are final and only name values; mode, result and message codes
	 * are plain ints.
	 */
	public static final int delayMs = 3333;
	public static final String apkDirName = "/apkfile";
	public static final String packageName = "com.tallarex.huahualock";
	public static final int requestCodePermission = 101;
	public static final int requestCodeGallery = 102;
	public static final int requestCodeCamera = 1542;
	public static final int resultOk = 1537;
	public static final int resultFailed = 1538;
	public static final int resultCancel = 1539;
	public static final int resultTimeout = 65544;
	public static final int codeLockShow = 1280;
	public static final int codeLockHide = 1281;
	public static final int codeLockCheck = 1282;
	public static final int codeLockReset = 1283;
	public static final int codeLockSave = 1284;
	public static final int codeLockLoad = 1285;
	public static final int codeLockSync = 1286;
	public static final int codeLockClear = 1287;
	
	public static final int msgLockStart = 259;
	public static final int msgLockStop = 1288;
	public static final int msgUnlock = 1289;
	public static final int msgPause = 1290;
	public static final int msgResume = 1291;
	public static final int msgRefresh = 1292;
	public static final int msgSync = 1293;
	public static final int msgCancel = 1294;
	public static final int msgUpload = 1295;
	
	public static final int msgDownloadStart = 4097;
	public static final int msgDownloadProgress = 4098;
	public static final int msgDownloadDone = 4099;
	public static final int msgInstall = 4100;
	public static final int msgDelete = 4102;
	public static final int msgRetry = 4101;
	public static final int msgError = 4103;
	
	public static final String actionManualUpdateProfile = "tallarex.action.manualUpdateProfile";
	public static final String actionProfileUpdateFinished = "tallarex.action.ProfileUpdateFinished";
	public static final String actionUserLogoutSuccess = "tallarex.action.UserLogoutSuccess";
	public static final String actionUpdateFollowInfo = "tallarex.action.UpdateFollowInfo";
	public static final String actionUpdateFavoriteInfo = "tallarex.action.UpdateFavoriteInfo";
	public static final String actionUpdatePraisedInfo = "tallarex.action.UpdatePraisedInfo";
	public static final String actionUpdateWordsPraisedInfo = "tallarex.action.UpdateWordsPraisedInfo";	
	public static final String actionSetting = "tallarex.action.Setting";
	
	/**
	 * Evaluated once, when AppConfig is first loaded, from the external storage root plus
	 * "/tallarex"; a later change of storage root is not reflected.
	 */
	public static final String appDataDir = Environment.getExternalStorageDirectory().getPath() + "/tallarex"; 
	public static final String lockServiceClass = "com.tallarex.magictouch.lock.ScreenLockService";
	
	/**
	 * A single camera and its parameters stored statically, so every user of AppConfig shares this
	 * one instance and must agree on who opens and releases it.
	 */
	public static Camera camera;
	public static Camera.Parameters cameraParameters;

	/**
	 * Every flag starts false and pendingCount starts at 0 each time the process loads this class.
	 */
	public static boolean flagScreenLocked = false;
	public static boolean flagServiceRunning = false;
	public static boolean flagUpdating = false;
	public static boolean flagLoggedIn = false;
	public static boolean flagDebug = false;
	public static boolean flagReady = false;
	public static int pendingCount = 0;
	/**
	 * 2 * 60 * 60 * 1000 = 7,200,000 ms, two hours; the product is computed in int, fits, and is
	 * then widened to long.
	 */
	public static long updateInterval = 2 * 60 * 60 * 1000;
	/**
	 * 8 * 60 * 60 * 1000 = 28,800,000 ms, eight hours, also within int range before widening.
	 */
	public static long lockInterval = 8 * 60 * 60 * 1000;
}
