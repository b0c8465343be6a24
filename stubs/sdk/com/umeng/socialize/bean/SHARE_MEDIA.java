// Stand-in for the Umeng social SDK's platform enum (no real network or sign-in behind it).
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
	/**
	 * Only four platforms exist in this stub; the Umeng enum also declares others, such as QZONE.
	 */
	QQ, SINA, WEIXIN, WEIXIN_CIRCLE;

	/** Lower-case platform name ("qq", "sina", "weixin"), as sent to the server as login_type. */
	@Override
	public String toString() {
		return name().toLowerCase(Locale.US);
	}
}
