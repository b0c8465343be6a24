// Stand-in for the Umeng social SDK's UMShareAPI: no real network or sign-in; it answers from system properties (a test account).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers on the main looper, after the call returns, as the real sign-in does. The account comes from
 * huahualock.social.uid / .name / .avatar / .gender; huahualock.social.result = complete (default), error
 * or cancel picks the outcome of every sign-in, sign-out, profile fetch and share.
 */
public class UMShareAPI {

	private static final UMShareAPI INSTANCE = new UMShareAPI();
	private static final int ACTION_AUTH = 0;
	private static final int ACTION_DELETE = 1;
	private static final int ACTION_GET_PROFILE = 2;

	public static UMShareAPI get(Context context) {
		return INSTANCE;
	}

	/** Whether the platform's app is installed. */
	public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
		try {
			activity.getPackageManager().getPackageInfo(packageOf(platform), 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The activity is never used and no platform app opens, so the same fixed account comes back
	 * every time, while the SDK signs in through the platform itself.
	 */
	public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
		Map<String, String> data = new HashMap<String, String>();
		if (platform == SHARE_MEDIA.WEIXIN) {
			data.put("unionid", uid());
			data.put("openid", uid());
		} else {
			data.put("uid", uid());
		}
		answer(platform, ACTION_AUTH, data, listener);
	}

	/**
	 * Nothing is revoked here; the listener only gets the configured outcome with empty data,
	 * while the SDK removes the stored authorisation.
	 */
	public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
		answer(platform, ACTION_DELETE, new HashMap<String, String>(), listener);
	}

	public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
		String name = System.getProperty("huahualock.social.name", "测试用户");
		String avatar = System.getProperty("huahualock.social.avatar", "");
		String gender = System.getProperty("huahualock.social.gender", "男");
		Map<String, String> data = new HashMap<String, String>();
		if (platform == SHARE_MEDIA.WEIXIN) {
			data.put("unionid", uid());
			data.put("openid", uid());
			data.put("headimgurl", avatar);
			data.put("nickname", name);
			data.put("sex", gender.equals("男") ? "1" : gender.equals("女") ? "2" : "0");
		} else {
			if (platform == SHARE_MEDIA.SINA) {
				data.put("uid", uid());
			}
			data.put("profile_image_url", avatar);
			data.put("screen_name", name);
			data.put("gender", gender);
		}
		answer(platform, ACTION_GET_PROFILE, data, listener);
	}

	/** Nothing is pending: the stand-in opens no other app whose result would come back here. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	static String result() {
		return System.getProperty("huahualock.social.result", "complete");
	}

	static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	private static String uid() {
		return System.getProperty("huahualock.social.uid", "test_uid_10001");
	}

	/**
	 * Every platform other than QQ and SINA is checked against the WeChat package here, while the
	 * SDK checks each platform's own app, so Qzone maps to QQ there.
	 */
	private static String packageOf(SHARE_MEDIA platform) {
		switch (platform) {
		case QQ:
			return "com.tencent.mobileqq";
		case SINA:
			return "com.sina.weibo";
		default:
			return "com.tencent.mm";
		}
	}

	private static void answer(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
			final UMAuthListener listener) {
		final String result = result();
		post(() -> {
			if (result.equals("cancel")) {
				listener.onCancel(platform, action);
			} else if (result.equals("error")) {
				listener.onError(platform, action, new IllegalStateException("refused: huahualock.social.result=error"));
			} else {
				listener.onComplete(platform, action, data);
			}
		});
	}
}
