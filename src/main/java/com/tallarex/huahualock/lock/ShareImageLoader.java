package com.tallarex.huahualock.lock;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import b.b.f_2;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.lock.views.LockScreenView2;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.pictures.StaggeredGrid.ExtendableListView;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import java.io.File;

import org.json.JSONException;

/**
 * Builds a shareable lock-screen image for one wallpaper. It makes sure the picture file is local,
 * lays out a LockScreenView2 for it, then schedules a capture two seconds later.
 */
public class ShareImageLoader {

    Content pictureInfo;
    ProgressDialog progressDialog;
    Context context;
    b.b.b.a_2.c_2 request;
    LockScreenView2 shareView;
    LinearLayout container;

    /**
     * Takes the wallpaper as a JSON string and makes no lookup request. If the local file exists,
     * the view goes straight to capture; otherwise the picture is downloaded first.
     */
    public ShareImageLoader(String wallpaper, Context context) {
        this.context = context;
        Logger.log(wallpaper + "wallpaper");
        try {
            pictureInfo = Content.fromJson(wallpaper);
        } catch (JSONException e) {
            progressDialog.dismiss();
            Logger.log(e.toString());
        }
        if (wallpaper != null) {
            shareView = LockScreenView2.createView(context, pictureInfo);
            shareView.setVisibility(View.GONE);
            File file = new File(AppConfig.appDataDir + "/" + pictureInfo.getLocalUrl());
            Logger.log(AppConfig.appDataDir + "/" + pictureInfo.getLocalUrl());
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
     * Looks the wallpaper up by id, and ShareUrlCallback continues with the parsed result. The
     * container is sized to the full screen here, before any view is added to it.
     */
    public ShareImageLoader(int id, final Context context) {
        this.context = context;
        Logger.log("here");
        b.b.f.h request = new b.b.f.h(ApiUrls.httpsBaseUrl + ApiUrls.wallpaperByIdPath);
        request.a("ids", id);
        container = new LinearLayout(context);
        container.setLayoutParams(new ExtendableListView.LayoutParams((int) ScreenSize.width, (int) ScreenSize.height));
        Logger.log(request.toString());
        request.a(5000);
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.xlistview_header_hint_loading));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The dialog cannot be cancelled, so this 60000 ms (one minute) task dismisses it if no
        // callback has.
        new Handler().postDelayed(new DismissDialogTask(this), 60000);
        f_2.d().a(request, new ShareUrlCallback(this, context));
    }

    /**
     * Requests the variant that matches the screen width: the 720 or 1080 asset, or else a
     * server-sized image for the exact width and height. The download goes to a temp file that
     * ShareFileCallback copies to the local path.
     */
    void downloadPicture(final Content pictureInfo) {
        File file = new File(AppConfig.appDataDir);
        if(!file.exists()) file.mkdir();
        b.b.f.h request = new b.b.f.h();
        if(ScreenSize.width == 720) {
            request = new b.b.f.h(pictureInfo.getT720());
        } else if(ScreenSize.width == 1080) {
            request = new b.b.f.h(AppUtils.toFullImageUrl(pictureInfo.getT1080()));
        } else {
            request = new b.b.f.h(AppUtils.toFullImageUrl(ApiUrls.httpsBaseUrl + "/get_image/dynamic"));
            request.d("type", "1");
            request.d("id", pictureInfo.getId() + "");
            request.d("w", ScreenSize.width + "");
            request.d("h", ScreenSize.height + "");
        }
        Logger.log("1080 " + pictureInfo.getT1080());
        request.a(true);
        request.b(true);
        // The temp name always comes from the 1080 URL, whichever variant is fetched. For example,
        // ".../A.JPG" is lowercased to ".../a.jpg" and becomes ".../a.temp" before getFileName is
        // applied.
        request.c(AppConfig.appDataDir + "/" + (AppUtils.getFileName(pictureInfo.getT1080().toLowerCase().replace(".jpg", ".temp"))));
        request.a(5000);
        this.request = f_2.d().a(
                request, new ShareFileCallback(this, pictureInfo));
    }

    /**
     * CaptureShareTask runs 2000 ms after this call, on the thread that calls it.
     */
    public void scheduleCapture() {
        Logger.log("create share");
        new Handler().postDelayed(new CaptureShareTask(this), 2000);
    }


}
