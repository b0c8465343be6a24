/*
 * Draws the loader's share view at full screen size into a bitmap, saves it as the share image and
 * opens a system share chooser for it. The watermark view is visible only during the capture.
 * Afterwards the view is released and the loader's reference is set to null, so another capture
 * needs a newly built share view.
 */
package com.tallarex.huahualock.lock;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;
import com.tallarex.huahualock.display.ScreenSize;

import java.io.File;

class CaptureShareTask implements Runnable {

    final  ShareImageLoader loader;

    CaptureShareTask(ShareImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.shareView.setShuiyinView(View.VISIBLE);
        loader.shareView.setDrawingCacheEnabled(true);
        Logger.log(loader.shareView.getLayoutParams().height + "height" + loader.shareView.getLayoutParams().width + "width");
        try {
            // The view is measured and laid out here with EXACTLY specs at the screen size, so the
            // drawing cache holds a full-screen bitmap whatever its current layout.
            loader.shareView.measure(View.MeasureSpec.makeMeasureSpec((int) ScreenSize.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((int) ScreenSize.height, View.MeasureSpec.EXACTLY));
            loader.shareView.layout(0, 0, loader.shareView.getMeasuredWidth(), loader.shareView.getMeasuredHeight());
            loader.shareView.invalidate();
            loader.shareView.buildDrawingCache();
            Bitmap bitmap = loader.shareView.getDrawingCache();
            AppUtils.saveShareImage(bitmap);
            // The bitmap is recycled right after saving, so it must not be touched again. An
            // exception thrown before the dismiss below is only logged, and the progress dialog
            // stays showing.
            bitmap.recycle();
            loader.progressDialog.dismiss();
            // The chooser shares tallarex/share.jpg on external storage, which saveShareImage is
            // expected to have just written.
            Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/tallarex/share.jpg"));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loader.context.startActivity(Intent.createChooser(intent, loader.context.getString(R.string.share)));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(e.toString());
        }
        // This cleanup runs whether or not the capture succeeded.
        loader.shareView.setShuiyinView(View.INVISIBLE);
        loader.shareView.release();
        loader.shareView = null;
    }
}
