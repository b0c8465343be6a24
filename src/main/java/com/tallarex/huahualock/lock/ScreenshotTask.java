/*
 * Takes a snapshot of the preview view through its drawing cache, saves it as the share image, and
 * then calls setShare(8) on the preview.
 */
package com.tallarex.huahualock.lock;

import android.graphics.Bitmap;

import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

class ScreenshotTask implements Runnable {
	final PreViewActivity activity;

	ScreenshotTask(PreViewActivity previewactivity) {
		activity = previewactivity;
	}

	@Override
	public void run() {
		// The drawing cache must be enabled before getDrawingCache can return a bitmap of the
		// view.
		activity.previewView.setDrawingCacheEnabled(true);
		try {
			Bitmap bitmap = activity.previewView.getDrawingCache();
			AppUtils.saveShareImage(bitmap);
			activity.previewView.setDrawingCacheEnabled(false);
		} catch (Exception exception) {
			exception.printStackTrace();
			Logger.log(exception.toString());
		}
		// Called whether or not the save succeeded, because the catch block does not return.
		activity.previewView.setShare(8);
	}
}
