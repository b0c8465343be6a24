package com.tallarex.huahualock.lock.views;

import android.graphics.Bitmap;
import android.view.View;

import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

/**
 * Saves the card's drawing cache as the share image, then hides the share element.
 */
class ScreenshotRunnable implements Runnable {

    final LockScreenView host;

    ScreenshotRunnable(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void run() {
        host.cardView.setDrawingCacheEnabled(true);
        try {
            Bitmap bitmap = host.cardView.getDrawingCache();
            AppUtils.saveShareImage(bitmap);
            // The drawing cache is released after saving. On any exception the error is logged, and the
            // share element is still hidden.
            host.cardView.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(e.toString());
        }
        host.cardView.setShare(View.GONE);
    }
}
