/*
 * Handles the by-id wallpaper response for ShareImageLoader. The first element of the returned
 * JSON array is parsed into the loader's Content. The share view is then built and either filled
 * from the cached file or the picture is downloaded, as the JSON constructor does. Parse failures
 * and request errors dismiss the progress dialog and show a failure toast; cancellation only
 * dismisses it.
 */
package com.tallarex.huahualock.lock;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.lock.views.LockScreenView2;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.Logger;
import com.tallarex.huahualock.display.ScreenSize;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.common.Callback;

class ShareUrlCallback implements Callback.CommonCallback<String> {

    final ShareImageLoader loader;
    final Context context;

    ShareUrlCallback(ShareImageLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onSuccess(String t) {
        Logger.log("RETURN " + t);
        try {
            // Only index 0 is read. An empty array makes getString(0) throw JSONException, which
            // is caught and leaves pictureInfo null.
            JSONArray jsonArray = new JSONArray(t);
            loader.pictureInfo = Content.fromJson(jsonArray.getString(0));
            Logger.log(loader.pictureInfo.getLocalUrl() + "local url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // pictureInfo is still null here when the response could not be parsed.
        if (loader.pictureInfo != null) {
            loader.shareView = LockScreenView2.createView(context, loader.pictureInfo);
            loader.shareView.setVisibility(View.GONE);
            File file = new File(AppConfig.appDataDir + "/" + loader.pictureInfo.getLocalUrl());
            Logger.log(AppConfig.appDataDir + "/" + loader.pictureInfo.getLocalUrl());
            if (!file.exists()) {
                // On this path ShareFileCallback adds the view and schedules the capture once the
                // file arrives.
                loader.downloadPicture(loader.pictureInfo);
            } else {
                Logger.log("file exist");
                loader.shareView.initLockContent();
                loader.shareView.setVisibility(View.VISIBLE);
                loader.container.addView(loader.shareView, new RelativeLayout.LayoutParams((int) ScreenSize.width, (int) ScreenSize.height));
                loader.scheduleCapture();
            }
        } else {
            loader.progressDialog.dismiss();
            Toast.makeText(context, "创建分享图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable error, boolean retry) {
        Logger.log(error.toString() + "实际啊");
        // The dialog is dismissed here because the 60-second timeout may not have fired yet.
        loader.progressDialog.dismiss();
        Toast.makeText(context, "创建分享图片失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelled(Callback.CancelledException error) {
        loader.progressDialog.dismiss();
    }

    @Override
    public void onFinished() {
    }
}
