// Stand-in for the Umeng social SDK's image media: a type the share takes (nothing is uploaded).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

	/**
	 * Both arguments are ignored in this stub, while the Umeng class keeps the bitmap as the image
	 * to share.
	 */
	public UMImage(Context context, Bitmap bitmap) {
	}
}
