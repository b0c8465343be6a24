// Stand-in for the Sina Weibo SDK's ImageObject: holds the image as JPEG bytes (nothing is sent anywhere).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject {

	byte[] imageData;

	/** Copies the bitmap, so the caller may recycle it straight after. */
	public void setImageObject(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		imageData = out.toByteArray();
	}
}
