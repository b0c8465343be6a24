// Stand-in for the Sina Weibo SDK's ImageObject: a type the share message holds (nothing is sent anywhere).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {

	/**
	 * The bitmap is dropped, while the SDK stores it for sending.
	 */
	public void setImageObject(Bitmap bitmap) {
	}
}
