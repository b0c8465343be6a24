/*
 * Checks a remote endpoint for a newer build of the app and offers it to the user. checkForUpdate
 * starts CheckThread, which tests storage, network and a stored time throttle, then
 * requestUpdateInfo sends an asynchronous GET whose UpdateCallback passes the parsed JSON to
 * handleUpdateResponse. A newer inner version posts MSG_SHOW_UPDATE_DIALOG to UpdateHandler2, so
 * showUpdateDialog runs on the handler's thread and either posts a notification or shows a dialog
 * whose confirm button calls startDownloadService. The SharedPreferences file "RefreshUpdateTimer"
 * keeps the last check time, the first-run flag and the last product label between runs.
 */
package com.tallarex.huahualock.selfupdate;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import org.xutils.http.RequestParams;
import org.xutils.x;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.DeviceInfo;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONObject;
import org.xml.sax.helpers.DefaultHandler;

public class SelfUpdateManager {


    private final static String CONNECT_TIMEOUT_PROPERTY = "sun.net.client.defaultConnectTimeout";
    private final static String READ_TIMEOUT_PROPERTY = "sun.net.client.defaultReadTimeout";
    private final static String TIMEOUT_VALUE = "3000";

    /**
     * Minimum gap between automatic checks: 60 × 60 × 1000 = 3,600,000 ms.
     */
    private static int CHECK_INTERVAL_MS = 60 * 60 * 1000;

    // 自动下载时的检查间隔
    private static final int HOUR_INTERVAL_MS = 60 * 60 * 1000;

    // 一小时
    private static final int ONE_HOUR_MS = 60 * 60 * 1000;

    /**
     * Keys in the "RefreshUpdateTimer" preferences that canCheckNow reads and rewrites to throttle
     * automatic checks.
     */
    private final static String KEY_LAST_UPDATE_TIME = "lastUpdateTime";

    private final static String KEY_FIRST_INSTALL = "firstInstall";
    /**
     * Message codes posted to the handler; UpdateHandler2 switches on these values, using literals
     * for the two private ones.
     */
    public static final int MSG_SHOW_UPDATE_DIALOG = 65537;
    private final int MSG_ALREADY_NEWEST = 65539;
    public static final int MSG_NET_FAILURE = 65538;
    private final int MSG_NO_SDCARD = 1048580;
    private long lastUpdateTime;
    /**
     * Fixed ID, so each new update notification replaces the previous one rather than stacking.
     */
    public static final int NOTIFICATION_ID = 1000001;

    private boolean firstInstall;

    private int screenHeight;

    private String downloadUrl;
    Context context;

    private int versionCode;
    private String updateMessage;

    /**
     * A Handler built with no Looper argument binds to the constructing thread, so the manager
     * must be created on a thread with a Looper, and posted messages run there.
     */
    private Handler handler = new UpdateHandler2(this);
    private String productName;
    /**
     * Package-private so UpdateCallback and UpdateHandler2 can read it; true marks a check the
     * user asked for, which skips the time throttle and reports every outcome.
     */
    boolean showFeedback;
    private String updateUrl;
    private static final String KEY_PRODUCT_LABEL = "productlabel";

    private String productLabel = "";

    /**
     * Assigned in canCheckNow and requestUpdateInfo; handleUpdateResponse writes through it, so it
     * relies on requestUpdateInfo having run first.
     */
    private SharedPreferences preferences;

    /**
     * When true, an available update is announced by a notification instead of a dialog.
     */
    private boolean autoDownload = false;

    /**
     * Returns at once; results arrive later through the handler or the HTTP callback.
     */
    public void checkForUpdate() {
        CheckThread checkThread = new CheckThread();
        checkThread.start();
    }

    /**
     * Runs the precondition checks in order (URL, storage, network, throttle), stopping at the
     * first failure; user-facing messages go through the handler rather than being shown from this
     * thread.
     */
    class CheckThread extends Thread {
        @Override
        public void run() {
            // 先检查
            UpdateLogger.log("Acme.update run");
            if (updateUrl == null && updateUrl.equalsIgnoreCase("")) {
                // 未配置url
                UpdateLogger.log("error url for update");
                return;
            } else if (!isSdCardMounted()) {
                // 没sd
                UpdateLogger.log("Has no sdcard for update");
                if (showFeedback) {
                    handler.sendEmptyMessage(MSG_NO_SDCARD);
                }
                return;
            } else if (!isNetworkAvailable()) {
                UpdateLogger.log("No internet for update");
                if (showFeedback) {
                    handler.sendEmptyMessage(MSG_NET_FAILURE);
                }
                return;
            } else if (showFeedback || canCheckNow()) {
                requestUpdateInfo();
                return;
            } else {
                UpdateLogger.log("time out");
                return;
            }
        }
    }

    private boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Resolves the installed version code and the update URL once, at construction.
     */
    public SelfUpdateManager(Context context, String productName,
                             boolean showFeedback, boolean isAutoDownload) {
        autoDownload = isAutoDownload;
        this.context = context;
        versionCode = AppUtils.getVersionCode(this.context);
        this.updateUrl = ApiUrls.httpsBaseUrl + ApiUrls.updateIndexPath;
        this.productName = productName;
        this.showFeedback = showFeedback;
    }

    // 看是否可以检查更新了
    private boolean canCheckNow() {
        int interval = CHECK_INTERVAL_MS;
        preferences = context.getSharedPreferences("RefreshUpdateTimer", Context.MODE_MULTI_PROCESS);
        // A missing timestamp defaults to now, which alone would block the first check; the
        // firstInstall default of true lets that first check through.
        lastUpdateTime = preferences.getLong(KEY_LAST_UPDATE_TIME,
                System.currentTimeMillis());
        firstInstall = preferences.getBoolean(KEY_FIRST_INSTALL, true);
        if (autoDownload) {
            // 如果是自动下载，那么每小时检查一次
            interval = HOUR_INTERVAL_MS;
        }
        // Example: last check at 1,000,000 ms, interval 3,600,000 ms, now 4,700,000 ms: 4,600,000
        // < 4,700,000, so the check runs and the stored time becomes 4,700,000.
        if (firstInstall || (lastUpdateTime + interval < System.currentTimeMillis())) {
            // firstInstall为True 或者 超过检查间隔了
            // 只有满足条件才会再次更新lastUpdateTime
            // 所以如果判断为false的时候，不再每次都取最新时间
            lastUpdateTime = System.currentTimeMillis();
            // The new time is committed before the request is sent, so this hour's slot is used up
            // even if the request later fails.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(KEY_LAST_UPDATE_TIME, lastUpdateTime);
            editor.putBoolean(KEY_FIRST_INSTALL, false);
            editor.commit();
            return true;
        }
        return false;
    }

    /**
     * 检查网络
     */
    private boolean isNetworkAvailable() {
        boolean networkStatus = false;

        // Any exception while querying connectivity is treated as having no network.
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
            if (networkInfo != null) {
                networkStatus = networkInfo.isAvailable();
            } else {
                Logger.log("NetworkInfo == null");
                networkStatus = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            networkStatus = false;
        }
        return networkStatus;
    }

    private void requestUpdateInfo() {
        Logger.log("checking update");
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        // Cached for showUpdateDialog, which reads screenHeight later on the handler's thread.
        screenHeight = display.getHeight();

        preferences = context.getSharedPreferences("RefreshUpdateTimer", Context.MODE_MULTI_PROCESS);
        // Loads the label saved by the previous response; handleUpdateResponse overwrites it.
        productLabel = preferences.getString(KEY_PRODUCT_LABEL, "");

        // The query sends package name, installed version code, market channel, device identifier
        // and language tag, with a 5000 ms connect timeout.
        RequestParams request = new RequestParams(ApiUrls.updateBaseUrl + ApiUrls.updateIndexPath);
        request.addParameter("package", (Object) context.getPackageName());
        request.addParameter("version", AppUtils.getVersionCode(context));
        request.addParameter("channel", (Object) AppUtils.getMarketChannel(context));
        request.addParameter("unionID", (Object) DeviceInfo.getImei(context));
        request.addParameter("lang", (Object) DeviceInfo.getLanguageTag());
        request.setConnectTimeout(5000);

        // Asynchronous: UpdateCallback receives the body and calls handleUpdateResponse or reports
        // the error.
        x.http().get(request, new UpdateCallback(this));
    }

    void handleUpdateResponse(JSONObject info) {
        // Null means the response body could not be parsed as JSON; this is reported the same way
        // as "already newest".
        if (info == null) {
            if (showFeedback)
                Toast.makeText(context, context.getString(R.string.selfupdate_current_newest_version), Toast.LENGTH_SHORT).show();
            return;
        }
        UpdateInfo updateInfo = new UpdateInfo();
        try {
            int internal_version = 0;
            JSONObject data = info.optJSONObject("data");
            // If "data" is absent, every UpdateInfo field stays "" and internal_version stays 0,
            // so the version comparison below fails and no update is offered.
            if (data != null) {
                String download = data.optString("download_url");
                String version = data.optString("version");
                internal_version = data.optInt("inner_version");
                String des = data.optString("des");
                // Example: version "2.1" with inner_version 12 gives the label "2.1:12", which is
                // stored under "productlabel".
                updateInfo.version = version + ":" + internal_version;
                updateInfo.description = des.replaceAll("@@", "\n");
                updateInfo.downloadUrl = download;
            }

            downloadUrl = updateInfo.getDownloadUrl();
            updateMessage = updateInfo.getDescription();
            updateMessage = updateMessage.replaceAll("@@", "\n");
            productLabel = updateInfo.getVersion();
            preferences.edit()
                    .putString(KEY_PRODUCT_LABEL, productLabel).commit();
            UpdateLogger.log("sProductLabel:" + productLabel);
            UpdateLogger.log(downloadUrl);
            UpdateLogger.log(updateMessage);


            // Only the numeric inner_version decides: 12 against an installed version code of 11
            // shows the update, while 11 or lower reports "newest" when showFeedback is set.
            if (internal_version > AppUtils.getVersionCode(context)) {
                handler.sendEmptyMessage(MSG_SHOW_UPDATE_DIALOG);
            } else if (showFeedback) {
                showMessage(context,
                        context.getString(R.string.selfupdate_current_newest_version),
                        true,
                        false);
            }
        } catch (Exception e) {
            // Any failure while reading or storing the response is reported to the user as
            // "already newest".
            e.printStackTrace();
            if (showFeedback) {
                Toast.makeText(context, context.getString(R.string.selfupdate_current_newest_version), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Used only as a plain value holder; the enclosing class sets its private fields directly, and
     * title is never set, so it stays "".
     */
    public class UpdateInfo extends DefaultHandler {
        private String version = "";
        private String title = "";
        private String downloadUrl = "";
        private String description = "";

        public String getTitle() {
            return title;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getVersion() {
            return version;
        }

    }

    /**
     * 为外部提供一个Listener
     * 在更新检查请求结束时回调
     */
    public interface UpdateListener {
        /**
         * UpdateCallback calls this from both onError and onFinished once the request ends.
         */
        void onDismissed();
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    UpdateListener listener = null;

    public interface ActionCallback {
        void call();
    }


    /**
     * 显示更新提示对话框
     */
    final void showUpdateDialog() {
        // Prevents starting a second download while UpdateDownloadService is already running.
        if (isDownloadServiceRunning()) {
            // 如果是手动唤起，那么提示正在下载
            UpdateLogger.log("Update app is downloading");
            if (showFeedback) {
                Toast.makeText(context,
                        context.getString(R.string.selfupdate_loading_wait_pls),
                        Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Automatic mode skips the dialog and posts a notification pointing at the URL from the
        // last response.
        if (autoDownload) {
            showDownloadNotification(downloadUrl);
        } else {
            // 如果不是自动下载，弹框提示
            AlertDialog.Builder ab = new AlertDialog.Builder(context);
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.logo);
            if (screenHeight <= 320) {
                logo = scaleBitmap(logo, 30, 30);
            } else if ((screenHeight > 320) && (screenHeight <= 1280)) {
                logo = scaleBitmap(logo, 120, 120);
            } else {
                logo = scaleBitmap(logo, 150, 150);
            }
            TextView tv = new TextView(context);
            tv.setText(context.getString(R.string.selfupdate_update_strOK));

            ab.setTitle(R.string.selfupdate_update_available);
            // Because the dialog cannot be cancelled, only the two buttons close it: confirm
            // starts the download and cancel only dismisses.
            ab.setMessage(updateMessage)
                    .setCancelable(false)
                    .setPositiveButton(
                            context.getString(R.string.selfupdate_update_strOK),
                            new ConfirmClickListener(
                                    this))
                    .setNegativeButton(
                            context.getString(R.string.selfupdate_update_strCancel),
                            new CancelClickListener(this));

            // Catches failures of show, such as a context that cannot host a dialog window, so a
            // failed prompt does not crash the caller.
            try {
                AlertDialog dialog = ab.create();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showDownloadNotification(String url) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Same service and extra keys as startDownloadService, but the display name is the app
        // name and the URL is passed in by the caller.
        Intent intent = new Intent(context, UpdateDownloadService.class);
        Bundle b = new Bundle();
        b.putString("sProductDisplayName", context.getString(R.string.app_name));
        b.putString("sWebPage", url);
        intent.putExtras(b);

        // Tapping the notification starts the download service directly, not an activity.
        final PendingIntent pendingIntent = PendingIntent.getService(context, 0
                , intent, 0);

        final Notification notification = new Notification();
        // 设置通知在状态栏显示的图标
        notification.icon = android.R.drawable.stat_sys_download;
        // Removes the notification once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.setLatestEventInfo(
                context,
                context.getString(R.string.app_name)
                        + context.getString(R.string.selfupdate_new_version_available),
                context.getString(R.string.selfupdate_click_to_download),
                pendingIntent);

        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Check if the download service is running. Return true if it is running,
     * false if it is not.
     */
    private boolean isDownloadServiceRunning() {
        UpdateLogger.log(this.getClass().getPackage().getName());

        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Matched by the fully qualified class name string, so renaming or moving
        // UpdateDownloadService requires changing this literal.
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if ("com.tallarex.huahualock.selfupdate.UpdateDownloadService"
                    .equals(service.service.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Scales independently on each axis to the exact size given, so the aspect ratio can change;
     * for example, a 60×90 bitmap scaled to 30×30 uses factors 0.5 and about 0.333.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The final true turns on filtering, which smooths the result when shrinking.
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
                true);
        return newBM;
    }


    /**
     * Depends on downloadUrl set by handleUpdateResponse, so it is only meaningful after a
     * successful response.
     */
    final void startDownloadService() {
        Intent intent = new Intent(context, UpdateDownloadService.class);
        Bundle b = new Bundle();
        b.putString("sProductDisplayName", productName);
        b.putString("sWebPage", downloadUrl);
        intent.putExtras(b);
        context.startService(intent);
    }

    /**
     * Routes update log lines to the app's Logger.
     */
    static class UpdateLogger {
        private final static String TAG = "Acme.Update";

        public static void log(String string) {
            Logger.log(string);
        }
    }

    /**
     * The context parameter is ignored in favour of the manager's own context, and nothing is
     * shown unless showFeedback is true.
     */
    final void showMessage(Context context, String message, Boolean showtoast,
                           Boolean isnotify) {
        if (showFeedback) {
            AppUtils.showToast(this.context, message, showtoast, isnotify);
        }
    }
}
