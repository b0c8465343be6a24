// Stand-in for the WeChat SDK's IWXAPI (no real WeChat link).
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);
}
