// Stand-in for the Umeng social SDK's ShareAction: shares nothing over the network; the outcome (huahualock.social.result) reaches the callback on the main looper.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

	private SHARE_MEDIA platform;
	private UMShareListener callback;

	public ShareAction(Activity activity) {
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	/**
	 * The media is dropped, while the SDK sends it with the share.
	 */
	public ShareAction withMedia(UMImage media) {
		return this;
	}

	public ShareAction setCallback(UMShareListener callback) {
		this.callback = callback;
		return this;
	}

	public void share() {
		final SHARE_MEDIA platform = this.platform;
		final UMShareListener callback = this.callback;
		if (callback == null) {
			return;
		}
		final String result = UMShareAPI.result();
		UMShareAPI.post(() -> {
			if (result.equals("cancel")) {
				callback.onCancel(platform);
			} else if (result.equals("error")) {
				callback.onError(platform, new IllegalStateException("refused: huahualock.social.result=error"));
			} else {
				callback.onResult(platform);
			}
		});
	}
}
