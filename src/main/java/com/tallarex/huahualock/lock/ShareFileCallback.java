/*
 * Completes a picture download started by ShareImageLoader.downloadPicture. The temp file is
 * xor-copied to the picture's local path and deleted. The share view is then filled, added to the
 * loader's container at screen size, and a capture is scheduled. On failure the progress dialog is
 * dismissed and a toast says the share image could not be created.
 */
package com.tallarex.huahualock.lock;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;
import com.tallarex.huahualock.display.ScreenSize;

import java.io.File;
import org.xutils.common.Callback;

class ShareFileCallback implements Callback.CommonCallback<File> {

    final ShareImageLoader loader;
    final Content pictureInfo;

    ShareFileCallback(ShareImageLoader loader, Content pictureInfo) {
        this.loader = loader;
        this.pictureInfo = pictureInfo;
    }

    @Override
    public void onSuccess(File file) {
        // The destination is the same path the loader checks for existence, so later shares of
        // this picture skip the download.
        AppUtils.xorCopyFile(file, AppConfig.appDataDir + "/" + pictureInfo.getLocalUrl());
        Logger.log(AppConfig.appDataDir + "/" + pictureInfo.getLocalUrl());
        Logger.log("on success");
        file.delete();
        loader.shareView.initLockContent();
        loader.shareView.setVisibility(View.VISIBLE);
        loader.container.addView(loader.shareView, new RelativeLayout.LayoutParams((int) ScreenSize.width, (int) ScreenSize.height));
        loader.scheduleCapture();
    }

    @Override
    public void onError(Throwable error, boolean retry) {
        Logger.log(error.toString() + "error!!!!!");
        // Only this path checks the dialog for null before dismissing it.
        if (loader.progressDialog != null) {
            loader.progressDialog.dismiss();
        }
        Toast.makeText(loader.context, "创建分享图片失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelled(Callback.CancelledException error) {
    }

    @Override
    public void onFinished() {
    }
}
