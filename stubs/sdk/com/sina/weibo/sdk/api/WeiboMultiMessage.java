// Stand-in for the Sina Weibo SDK's WeiboMultiMessage (no real Weibo link).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
	public ImageObject imageObject;
}
