/*
 * Static helpers with no state of their own; they read AppConfig, ScreenSize and PreferenceStore.
 * They cover URL and query building, digit and timestamp parsing and formatting, app, device and
 * network queries, in-app broadcasts of follow, favourite and praise changes, and file and bitmap
 * work: a masked file copy, wallpaper download, sampled decoding and tinting. A final group opens
 * system settings screens followed by a floating prompt. Several helpers build on each other:
 * toMillis on extractDigits, the network checks on getNetworkType, setBackgroundFromResource on
 * calculateInSampleSize, cacheWallpaper on toFullImageUrl and getFileName, and the open methods on
 * openSettings.
 */
package com.tallarex.huahualock.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.tallarex.huahualock.DialogActivity;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.lock.ScreenLockService;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.net.RequestBuilder;

import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 全局静态工具
 */
public class AppUtils {

	/**
	 * 没有加载到壁纸列表时使用的内置壁纸，resource 1..5 对应 default1..default5
	 */
	public static String[] sampleWallpaperJsons = {
			"{\"id\":-1,\"resource\":1,\"layout\":1,\"color\":\"#FFFFFF\",\"is_gif\":\"n\",\"text\":\"与怦然心动不期而遇\"}",
			"{\"id\":-2,\"resource\":2,\"layout\":2,\"color\":\"#FFFFFF\",\"is_gif\":\"n\",\"text\":\"慢一点，看看沿途的风景\"}",
			"{\"id\":-3,\"resource\":3,\"layout\":3,\"color\":\"#FFFFFF\",\"is_gif\":\"n\",\"text\":\"把平凡的日子过成诗\"}",
			"{\"id\":-4,\"resource\":4,\"layout\":1,\"color\":\"#FFFFFF\",\"is_gif\":\"n\",\"text\":\"心若向阳，无畏悲伤\"}",
			"{\"id\":-5,\"resource\":5,\"layout\":2,\"color\":\"#FFFFFF\",\"is_gif\":\"n\",\"text\":\"早安，新的一天\"}" };

	/**
	 * @param isShort true为短时提示，false为长时提示
	 * @param isNotify 没有调用者传true，未使用
	 */
	public static void showToast(Context context, String msg, boolean isShort, boolean isNotify) {
		Toast.makeText(context, msg, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
	}

	// ---------- URL ----------

	/**
	 * 相对路径前加ApiUrls.httpsBaseUrl；已是http(s)地址或为空时原样返回
	 */
	public static String toFullImageUrl(String path) {
		// startsWith("http") also matches https addresses. A null or empty path comes back as
		// given, and "/img/a.jpg" becomes httpsBaseUrl + "/img/a.jpg".
		if (TextUtils.isEmpty(path) || path.startsWith("http")) {
			return path;
		}
		return ApiUrls.httpsBaseUrl + path;
	}

	/**
	 * "k=v&k=v"，值做URL编码，无前导?或&
	 */
	public static String buildQueryString(JSONObject param) {
		return RequestBuilder.toQueryString(param);
	}

	// ---------- 文本与时间 ----------

	/**
	 * 只保留数字，null得""
	 */
	public static String extractDigits(String str) {
		// \D matches every non-digit, so "v1.2-3" gives "123"; digits from separate parts are
		// joined together.
		return str == null ? "" : str.replaceAll("\\D", "");
	}

	/**
	 * 数字部分转int，没有数字时为0
	 */
	public static int parseDigitsToInt(String str) {
		String digits = extractDigits(str);
		// Example: "共12条" gives 12. Digits beyond the int range make Integer.parseInt throw
		// NumberFormatException, which is not caught here.
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}

	/**
	 * 秒或毫秒时间戳（10位或13位）转毫秒，无法解析时为-1
	 */
	private static long toMillis(String time) {
		String digits = extractDigits(time);
		if (digits.isEmpty()) {
			return -1;
		}
		// Separators are dropped first, so every digit in the text joins one number.
		long value = Long.parseLong(digits);
		// Values below 100000000000 are taken as seconds: "1500000000" becomes 1500000000000 ms,
		// while the 13-digit "1500000000000" passes through unchanged.
		return value < 100000000000L ? value * 1000 : value;
	}

	/**
	 * 月-日 时:分
	 */
	public static String formatShortTime(Context context, String time) {
		long millis = toMillis(time);
		// Text without digits gives -1 and therefore an empty result. DateUtils orders the numeric
		// date by the device locale.
		return millis < 0 ? "" : DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE
				| DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_TIME);
	}

	/**
	 * 年-月-日 时:分
	 */
	public static String formatFullTime(Context context, String time) {
		long millis = toMillis(time);
		return millis < 0 ? "" : DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE
				| DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_TIME);
	}

	// ---------- 应用、设备与网络 ----------

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * 渠道：manifest中meta-data UMENG_CHANNEL，没有时为"unknown"
	 */
	public static String getMarketChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data. String.valueOf also turns
			// a channel value that the manifest parser stored as a number into text.
			if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
				return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logger.error(e.toString());
		}
		return "unknown";
	}

	/**
	 * android.os.SystemProperties.get(key)，取不到时为""
	 */
	public static String getSystemProperty(String key) {
		try {
			// The class is not in the public SDK, so it is reached by reflection. Any failure,
			// such as a missing class or method or denied access, gives "".
			Class<?> c = Class.forName("android.os.SystemProperties");
			String value = (String) c.getMethod("get", String.class).invoke(null, key);
			return value == null ? "" : value;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 0 = 无网络，1 = wifi，2 = 移动网络
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Every connected type other than WiFi returns 2, not only mobile data.
		if (info == null || !info.isConnected()) {
			return 0;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}

	public static boolean isNetworkAvailable(Context context) {
		return getNetworkType(context) != 0;
	}

	public static boolean isWifiConnected(Context context) {
		return getNetworkType(context) == 1;
	}

	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service. The match is on the exact fully
		// qualified class name, in any package.
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
		for (ActivityManager.RunningServiceInfo info : services) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 锁屏通知列表收录的通知：可清除、可点击打开
	 */
	public static boolean isMessagingNotification(StatusBarNotification sbn) {
		// Ongoing notifications are not clearable, and those without a contentIntent have nothing
		// to open, so both are left out.
		return sbn.isClearable() && sbn.getNotification().contentIntent != null;
	}

	/**
	 * config_showNavigationBar，再由qemu.hw.mainkeys覆盖："1"无导航栏，"0"有
	 */
	public static boolean hasNavigationBar(Context context) {
		Resources resources = context.getResources();
		// getIdentifier returns 0 when the platform has no such resource, and hasNav then starts
		// false.
		int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
		boolean hasNav = id > 0 && resources.getBoolean(id);
		// Any other value, including "" when the property cannot be read, keeps the resource's
		// answer.
		String navBarOverride = getSystemProperty("qemu.hw.mainkeys");
		if ("1".equals(navBarOverride)) {
			hasNav = false;
		} else if ("0".equals(navBarOverride)) {
			hasNav = true;
		}
		return hasNav;
	}

	/**
	 * 距上次更新壁纸(PreferenceStore.getUpdateTime)已过AppConfig.updateInterval
	 */
	public static boolean isTimeToRefresh(Context context) {
		// A stored time later than now gives a negative difference and so false.
		return System.currentTimeMillis() - PreferenceStore.getInstance().getUpdateTime(context) >= AppConfig.updateInterval;
	}

	// ---------- 广播 ----------

	private static void sendUpdate(Context context, String action, String idKey, String id, String status) {
		Intent intent = new Intent(action);
		// setPackage limits delivery to receivers inside this app. The id and status travel as
		// string extras under idKey and "status".
		intent.setPackage(context.getPackageName());
		intent.putExtra(idKey, id);
		intent.putExtra("status", status);
		context.sendBroadcast(intent);
	}

	/**
	 * Each wrapper fixes the action and the id key; receivers find the id under "follow_id",
	 * "favorite_id", "image_id" or "text_id".
	 */
	public static void sendFollowUpdate(Context context, String followId, String status) {
		sendUpdate(context, AppConfig.actionUpdateFollowInfo, "follow_id", followId, status);
	}

	public static void sendFavoriteUpdate(Context context, String favoriteId, String status) {
		sendUpdate(context, AppConfig.actionUpdateFavoriteInfo, "favorite_id", favoriteId, status);
	}

	public static void sendPraisedUpdate(Context context, String imageId, String status) {
		sendUpdate(context, AppConfig.actionUpdatePraisedInfo, "image_id", imageId, status);
	}

	public static void sendWordsPraisedUpdate(Context context, String textId, String status) {
		sendUpdate(context, AppConfig.actionUpdateWordsPraisedInfo, "text_id", textId, status);
	}

	// ---------- 文件与图片 ----------

	/**
	 * 复制文件，下标0、977、1954...的字节按位取反（.uwp格式；再做一次即还原）
	 */
	public static void xorCopyFile(File source, String targetPath) {
		File target = new File(targetPath);
		// Missing parent directories are created first.
		target.getParentFile().mkdirs();
		try {
			InputStream in = new FileInputStream(source);
			OutputStream out = new FileOutputStream(target);
			// The buffer is a multiple of 977 bytes, but a read may return fewer, so offset tracks
			// each buffer's position within the whole file.
			byte[] buf = new byte[977 * 64];
			long offset = 0;
			int n;
			while ((n = in.read(buf)) > 0) {
				// The start index is the first byte in this buffer whose position in the file is a
				// multiple of 977. Example: at offset 1000, 1000 % 977 = 23, 977 - 23 = 954, and
				// 954 % 977 = 954, so file position 1954 is the first flipped. At offset 0, the
				// outer % 977 turns 977 into 0.
				for (int i = (int) ((977 - offset % 977) % 977); i < n; i += 977) {
					buf[i] = (byte) ~buf[i];
				}
				out.write(buf, 0, n);
				offset += n;
			}
			out.close();
			in.close();
		} catch (IOException e) {
			Logger.error("xorCopyFile " + e.toString());
		}
	}

	/**
	 * 地址最后一个"/"之后的部分
	 */
	public static String getFileName(String url) {
		// Example: "a/b/c.jpg" gives "c.jpg". With no "/", lastIndexOf gives -1 and the whole
		// string comes back.
		return url.substring(url.lastIndexOf('/') + 1);
	}

	/**
	 * 保存分享图片到 appDataDir/share.jpg
	 */
	public static void saveShareImage(Bitmap bitmap) {
		// Overwrites any earlier share.jpg, at JPEG quality 90.
		File file = new File(AppConfig.appDataDir, "share.jpg");
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			Logger.error("saveShareImage " + e.toString());
		}
	}

	/**
	 * 下载壁纸图片，完成后由FileMoveCallback转存到 appDataDir/localUrl（.uwp格式）
	 */
	public static void cacheWallpaper(Content content) {
		// Without a t1080 address nothing is downloaded, because that address also names the saved
		// file.
		if (TextUtils.isEmpty(content.getT1080())) {
			return;
		}
		new File(AppConfig.appDataDir).mkdirs();
		RequestParams request;
		// Screens exactly 720 or 1080 px wide use the matching prepared image. Any other width
		// asks /get_image/dynamic for the screen's size; for example, 1440x2560 sends w=1440 and
		// h=2560.
		if (ScreenSize.width == 720) {
			request = new RequestParams(toFullImageUrl(content.getT720()));
		} else if (ScreenSize.width == 1080) {
			request = new RequestParams(toFullImageUrl(content.getT1080()));
		} else {
			request = new RequestParams(ApiUrls.httpsBaseUrl + "/get_image/dynamic");
			request.addBodyParameter("type", "1");
			request.addBodyParameter("id", content.getId() + "");
			request.addBodyParameter("w", (int) ScreenSize.width + "");
			request.addBodyParameter("h", (int) ScreenSize.height + "");
		}
		// Example: ".../ABC.JPG" is lowercased to ".../abc.jpg" and becomes "abc.temp". Names that
		// do not contain ".jpg" keep their extension.
		request.setSaveFilePath(AppConfig.appDataDir + "/"
				+ getFileName(content.getT1080().toLowerCase().replace(".jpg", ".temp")));
		x.http().get(request, new FileMoveCallback(content));
	}

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		// Halving goes on while both halves still reach the request. Example: 2160x3840 against
		// 1080x1920 gives halves 1080 and 1920. At 1 both fit, so the size becomes 2; at 2, 960 <
		// 1920 stops it, so the result is 2. An image no larger than the request stays at 1.
		if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
			int halfHeight = options.outHeight / 2;
			int halfWidth = options.outWidth / 2;
			while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * 资源图片按color着色（保留透明度）
	 */
	public static Bitmap createTintedBitmap(Context context, int resId, int color) {
		Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId);
		// A new ARGB_8888 bitmap of the same size. SRC_IN draws the colour only where the source
		// has alpha, weighted by that alpha.
		Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
		new Canvas(result).drawBitmap(source, 0, 0, paint);
		return result;
	}

	/**
	 * @param scaled true时按屏幕大小缩小采样后再设为背景（大图），false时直接setBackgroundResource
	 */
	public static void setBackgroundFromResource(Context context, View view, int resId, boolean scaled) {
		if (!scaled) {
			view.setBackgroundResource(resId);
			return;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions without allocating pixels, which
		// calculateInSampleSize needs; the second pass decodes at the reduced size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), resId, options);
		options.inSampleSize = calculateInSampleSize(options, AppConfig.screenWidth, AppConfig.screenHeight);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
		view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
	}

	/**
	 * 相册/文件Uri转文件路径
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		// file: URIs carry the path directly. Others are queried for the MediaStore DATA column,
		// and null comes back when the query gives no cursor or no row.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA },
				null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}

	// ---------- 界面与系统 ----------

	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Any view in the window supplies the token; flags 0 hides the keyboard however it was
		// shown.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static int dpToPx(Context context, int dp) {
		return DensityUtils.dpToPx(context, dp);
	}

	/**
	 * 浮层提示（DialogActivity，点击关闭）
	 */
	public static void showFloatPrompt(Context context, String text) {
		Intent intent = new Intent(context, DialogActivity.class);
		intent.putExtra("SettingCont", text);
		// NEW_TASK lets a context that is not an activity, such as a service, start the screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void startScreenLockService(Context context) {
		context.startService(new Intent(context, ScreenLockService.class));
	}

	/**
	 * 打开设置页面，再以浮层显示操作提示
	 */
	private static void openSettings(Context context, Intent intent, int promptId) {
		// The settings screen is launched first and the prompt right after it. NEW_TASK again
		// allows any context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		showFloatPrompt(context, context.getString(promptId));
	}

	/**
	 * Targets the named class in the security center package and passes this app's package name as
	 * extra_pkgname.
	 */
	private static Intent miuiPermissionEditor(Context context, String className) {
		Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
		intent.setClassName("com.miui.securitycenter", className);
		intent.putExtra("extra_pkgname", context.getPackageName());
		return intent;
	}

	public static void openAppDetailsSettings(Context context, int promptId) {
		// The package URI selects this app's own details page.
		openSettings(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", context.getPackageName(), null)), promptId);
	}

	public static void openAutoStartSettings(Context context) {
		openSettings(context, new Intent().setComponent(new ComponentName("com.miui.securitycenter",
				"com.miui.permcenter.autostart.AutoStartManagementActivity")), R.string.starting_set_auto_start_MIUI7_1);
	}

	public static void openTrustAndAutoStartSettings(Context context) {
		openSettings(context, miuiPermissionEditor(context, "com.miui.permcenter.permissions.AppPermissionsEditorActivity"),
				R.string.starting_set_trust_and_auto_start_MIUI);
	}

	public static void openFloatWindowPermission(Context context) {
		openSettings(context, miuiPermissionEditor(context, "com.miui.permcenter.permissions.PermissionsEditorActivity"),
				R.string.starting_open_show_float_window);
	}

	public static void openDevelopmentSettings(Context context) {
		openSettings(context, new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS),
				R.string.starting_chose_no_systemlock_MIUI7_1);
	}

	public static void openLockSettings(Context context) {
		openSettings(context, new Intent(Settings.ACTION_SECURITY_SETTINGS), R.string.starting_chose_no_systemlock);
	}
}
