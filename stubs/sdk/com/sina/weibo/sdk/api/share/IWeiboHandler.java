// Stand-in for the Sina Weibo SDK's handler interfaces (no real Weibo link).
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

	interface Response {
		void onResponse(BaseResponse response);
	}
}
