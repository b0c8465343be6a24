// Stand-in for the Tencent QQ SDK: shares nothing to QQ or Qzone; the outcome (huahualock.social.result) reaches the IUiListener on the main looper.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Tencent {

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	/**
	 * The params bundle is ignored, while the QQ SDK reads what to share from it.
	 */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		answer(listener);
	}

	public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
		answer(listener);
	}

	private static void answer(final IUiListener listener) {
		final String result = System.getProperty("huahualock.social.result", "complete");
		new Handler(Looper.getMainLooper()).post(() -> {
			if (result.equals("cancel")) {
				listener.onCancel();
			} else if (result.equals("error")) {
				listener.onError(new UiError(-1, "refused: huahualock.social.result=error"));
			} else {
				listener.onComplete(new JSONObject());
			}
		});
	}
}
