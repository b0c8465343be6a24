/*
 * Builds a share image for one wallpaper. The picture's Content comes either from a JSON string or
 * from a by-id request. The image file is downloaded only when it is not already stored locally. A
 * LockScreenView2 is then placed in a screen-sized container, and CaptureShareTask is scheduled to
 * save the bitmap and open the share chooser. The package-private fields are state shared with
 * ShareUrlCallback, ShareFileCallback, CaptureShareTask and DismissDialogTask, which read them
 * and, in CaptureShareTask's case, clear shareView. A progress dialog shows until capture or
 * failure, or, for the id constructor, until a 60-second timeout.
 */
package com.tallarex.huahualock.lock;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import org.xutils.x;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.lock.views.LockScreenView2;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import java.io.File;

import org.json.JSONException;

public class ShareImageLoader {

    Content pictureInfo;
    ProgressDialog progressDialog;
    Context context;
    /**
     * Handle of the running picture download, set by downloadPicture.
     */
    Callback.Cancelable request;
    LockScreenView2 shareView;
    /**
     * Screen-sized holder; the share view is added to it at full screen size before each capture.
     */
    LinearLayout container;

    /**
     * Builds from a JSON wallpaper description. If parsing throws, pictureInfo stays null, so the
     * failure branch below also runs and shows the toast.
     */
    public ShareImageLoader(String wallpaper, Context context) {
        this.context = context;
        container = new LinearLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams((int) ScreenSize.width, (int) ScreenSize.height));
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.xlistview_header_hint_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        Logger.log(wallpaper + "wallpaper");
        try {
            pictureInfo = Content.fromJson(wallpaper);
        } catch (JSONException e) {
            progressDialog.dismiss();
            Logger.log(e.toString());
        }
        if (pictureInfo != null) {
            shareView = LockScreenView2.createView(context, pictureInfo);
            // The view stays GONE until its image is in place.
            shareView.setVisibility(View.GONE);
            File file = new File(AppConfig.appDataDir + "/" + pictureInfo.getLocalUrl());
            Logger.log(AppConfig.appDataDir + "/" + pictureInfo.getLocalUrl());
            // A cached file is used directly; otherwise ShareFileCallback finishes the same steps
            // once the download completes.
            if (!file.exists()) {
                downloadPicture(pictureInfo);
            } else {
                Logger.log("file exists");
                shareView.initLockContent();
                shareView.setVisibility(View.VISIBLE);
                container.addView(shareView, new RelativeLayout.LayoutParams((int)ScreenSize.width, (int)ScreenSize.height));
                scheduleCapture();
            }

        } else {
            Logger.log("i'm null");
            progressDialog.dismiss();
            Toast.makeText(context, "创建分享图片失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds from a wallpaper id. The description is fetched from the by-id endpoint, and
     * ShareUrlCallback repeats the steps of the JSON constructor with the result.
     */
    public ShareImageLoader(int id, final Context context) {
        this.context = context;
        Logger.log("here");
        RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.wallpaperByIdPath);
        request.addParameter("ids", id);
        container = new LinearLayout(context);
        container.setLayoutParams(new ViewGroup.LayoutParams((int) ScreenSize.width, (int) ScreenSize.height));
        Logger.log(request.toString());
        request.setConnectTimeout(5000);
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.xlistview_header_hint_loading));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // After 60 seconds the dialog is dismissed whatever state the request is in; the request
        // itself is not cancelled.
        new Handler().postDelayed(new DismissDialogTask(this), 60000);
        x.http().get(request, new ShareUrlCallback(this, context));
    }

    /**
     * The image URL is chosen by screen width. A width of exactly 720 uses the 720 URL as given,
     * and exactly 1080 the full 1080 URL. Any other width, for example 1440, asks the dynamic
     * image endpoint with type 1, the picture id and the screen's width and height.
     */
    void downloadPicture(final Content pictureInfo) {
        File file = new File(AppConfig.appDataDir);
        // mkdir creates only the last directory level, so the parent of appDataDir must already
        // exist.
        if(!file.exists()) file.mkdir();
        RequestParams request = new RequestParams();
        if(ScreenSize.width == 720) {
            request = new RequestParams(pictureInfo.getT720());
        } else if(ScreenSize.width == 1080) {
            request = new RequestParams(AppUtils.toFullImageUrl(pictureInfo.getT1080()));
        } else {
            request = new RequestParams(AppUtils.toFullImageUrl(ApiUrls.httpsBaseUrl + "/get_image/dynamic"));
            request.addBodyParameter("type", "1");
            request.addBodyParameter("id", pictureInfo.getId() + "");
            request.addBodyParameter("w", ScreenSize.width + "");
            request.addBodyParameter("h", ScreenSize.height + "");
        }
        Logger.log("1080 " + pictureInfo.getT1080());
        request.setAutoResume(true);
        request.setAutoRename(true);
        // The temp name comes from the lower-cased 1080 URL with ".jpg" turned into ".temp", so
        // "ABC.JPG" ends as "abc.temp". getT1080 must therefore be non-null even when the 720 or
        // dynamic URL is downloaded.
        request.setSaveFilePath(AppConfig.appDataDir + "/" + (AppUtils.getFileName(pictureInfo.getT1080().toLowerCase().replace(".jpg", ".temp"))));
        request.setConnectTimeout(5000);
        this.request = x.http().get(
                request, new ShareFileCallback(this, pictureInfo));
    }

    public void scheduleCapture() {
        Logger.log("create share");
        // new Handler() binds to the calling thread's looper, and CaptureShareTask runs there 2000
        // ms later.
        new Handler().postDelayed(new CaptureShareTask(this), 2000);
    }


}
