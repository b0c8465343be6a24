// Stand-in for the Sina Weibo SDK: posts nothing to Weibo; a share answers the activity (IWeiboHandler.Response) on the main looper with the outcome from huahualock.social.result.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class WeiboShareSDK {

	/**
	 * The appKey is ignored and no Weibo client is contacted, whereas the SDK registers with that
	 * key.
	 */
	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new StubApi();
	}

	private static final class StubApi implements IWeiboShareAPI {

		@Override
		public boolean registerApp() {
			return true;
		}

		@Override
		public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
			if (!(activity instanceof IWeiboHandler.Response)) {
				return true;
			}
			final IWeiboHandler.Response handler = (IWeiboHandler.Response) activity;
			final BaseResponse response = new BaseResponse();
			String result = System.getProperty("huahualock.social.result", "complete");
			response.errCode = result.equals("cancel") ? 1 : result.equals("error") ? 2 : 0;
			response.transaction = request.transaction;
			new Handler(Looper.getMainLooper()).post(() -> handler.onResponse(response));
			return true;
		}

		/** sendRequest has already answered, so no intent carries a response back: nothing to handle. */
		@Override
		public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
			return false;
		}
	}
}
