/*
 * Empty subclass that exposes the Umeng library's WXCallbackActivity, unchanged, under this
 * package's wxapi path.
 */
package com.tallarex.huahualock.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
