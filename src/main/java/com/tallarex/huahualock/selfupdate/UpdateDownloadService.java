/*
 * Downloads an update package on a background thread, shows progress in an ongoing notification,
 * and then hands the file to the package installer. onStart reads the URL, display name and
 * optional file name from the intent extras, picks the save directory and starts DownloadThread.
 * The thread never touches the notification itself; it posts message codes to mHandler, an
 * UpdateHandler, which calls back into the notification methods on the handler's thread. Progress
 * is shared through fileSize and downloadedBytes, which the thread writes and updateNotification
 * reads.
 */
package com.tallarex.huahualock.selfupdate;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.main.MainActivity;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.client.ClientProtocolException;

public class UpdateDownloadService extends Service {
    /**
     * Message codes posted to mHandler and switched on in UpdateHandler.
     */
    public static final int MSG_NOTIFY_START = 65538;
    public static final int MSG_PROGRESS = 65539;
    public static final int MSG_DOWNLOAD_DONE = 65540;
    public static final int MSG_CONNECT_ERROR = 65541;
    /**
     * A single id is reused, so each notify call replaces the earlier progress notification
     * instead of adding a new one.
     */
    public static final int NOTIFICATION_ID = 1000000;
    public static final int MSG_DOWNLOAD_FAILED = 65542;

    /**
     * Set in onStart; the notification methods and UpdateHandler use it for system services,
     * strings and starting the installer.
     */
    Context context;
    private String url;
    String productName;
    /**
     * Holds only the last path segment of the sFileName extra. When that extra is absent or empty,
     * downloadFile derives the name from the URL.
     */
    String fileName;
    private DownloadThread downloadThread;

    /**
     * Built with the no-argument Handler constructor while the service is constructed. It is
     * therefore bound to the looper of the thread that creates the service, and its messages run
     * there rather than on the download thread.
     */
    Handler mHandler = new UpdateHandler(this);
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    /**
     * Stays empty when external storage is not mounted, in which case saveDir + fileName is just
     * the bare file name.
     */
    String saveDir = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {

        context = this;
        saveDir = getSaveDir();
        Bundle b = intent.getExtras();
        if (b == null) {
            Logger.info("Cann't get params for downloading apk");
            stopSelf();
            return;
        } else {
            try {
                url = b.getString("sWebPage");
                productName = b.getString("sProductDisplayName");
                // getName drops any directories, so "dl/app.apk" becomes "app.apk" and the file is
                // always written directly under saveDir.
                if (b.getString("sFileName") != null && !b.getString("sFileName").equalsIgnoreCase("")) {
                    fileName = new File(b.getString("sFileName")).getName();
                }
                // A null URL or display name throws here and is caught below, which ends in the
                // same stopSelf path as an empty value.
                if (url.equalsIgnoreCase("") || productName.equalsIgnoreCase("")) {
                    Logger.info("Params for downloading apk is null");
                    stopSelf();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info("Error to get params for downloading");
                stopSelf();
                return;
            }
        }

        // Each start request creates a new thread and replaces the downloadThread reference from
        // which updateNotification reads progress.
        downloadThread = new DownloadThread();
        downloadThread.start();

        super.onStart(intent, startId);
    }

    /**
     * 获取文件保存目录
     */
    public String getSaveDir() {
        String SDDir = "";
        // Creates appDataDir and its apkfile subdirectory when they are missing. It returns the
        // subdirectory path with a trailing slash, so a file name can be appended directly.
        if (isSdCardMounted()) {
            File dataDir = new File(AppConfig.appDataDir);
            if (!dataDir.exists()) {
                dataDir.mkdirs();
            }
            File f = new File(AppConfig.appDataDir + "/apkfile/");
            if (!f.exists()) {
                f.mkdirs();
            }
            SDDir = AppConfig.appDataDir + "/apkfile/";
        }
        return SDDir;
    }

    /**
     * 判断SDCard是否存在
     */
    public boolean isSdCardMounted() {
        String status = Environment.getExternalStorageState();
        // MEDIA_MOUNTED is the state in which external storage is present and mounted for reading
        // and writing.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    final void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Posts the ongoing notification at 0% using a custom RemoteViews layout. Tapping it opens
     * MainActivity with SINGLE_TOP, which reuses an instance already on top. FLAG_ONGOING_EVENT
     * keeps the notification in place until cancelNotification removes it.
     */
    final void showInitialNotification() {

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        String ns = productName;

        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        Notification notification = new Notification(android.R.drawable.stat_sys_download, ns, System.currentTimeMillis());
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.tallarex_update_nofitification);
        contentView.setTextColor(R.id.notificationPercent, Color.WHITE);
        contentView.setTextColor(R.id.notificationTitle, Color.WHITE);
        contentView.setTextViewText(R.id.notificationTitle, context.getString(R.string.selfupdate_proceed) + "：" + productName);
        contentView.setTextViewText(R.id.notificationPercent, "0%");
        contentView.setTextColor(R.id.notificationPercent, Color.WHITE);
        contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        notification.contentView = contentView;
        notification.contentIntent = pendingIntent;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Rebuilds the whole notification with the given title and the current percent from
     * downloadThread, replacing the earlier one under the same id. It is called on every progress
     * tick and on a connect error.
     */
    final void updateNotification(String message) {

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        CharSequence contentTitle = message;
        CharSequence contentText = productName;

        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);

        Notification notification = new Notification(android.R.drawable.stat_sys_download, contentText, System.currentTimeMillis());
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.tallarex_update_nofitification);
        contentView.setTextViewText(R.id.notificationTitle, contentTitle);
        contentView.setTextViewText(R.id.notificationPercent, downloadThread.getProgressPercent() + "%");
        contentView.setProgressBar(R.id.notificationProgress, 100, downloadThread.getProgressPercent(), false);
        contentView.setTextColor(R.id.notificationPercent, Color.WHITE);
        contentView.setTextColor(R.id.notificationTitle, Color.WHITE);
        contentView.setTextColor(R.id.notificationPercent, Color.WHITE);

        notification.contentView = contentView;
        notification.contentIntent = contentIntent;

        notificationManager.notify(NOTIFICATION_ID, notification);

    }

    /**
     * Performs the transfer off the handler's thread and records fileSize and downloadedBytes for
     * progress. It reports every outcome only by posting message codes to mHandler.
     */
    public class DownloadThread extends Thread {
        /**
         * Checked before the download starts and after every buffer is written; once it is set,
         * the read loop stops early.
         */
        public boolean cancelled = false;

        private int fileSize;
        private int downloadedBytes;
        public static final String DOMAIN_LIST_PATH = "RestService/User/DomainList";
        /**
         * JVM-wide keys for the default connect and read timeouts; downloadFile sets both to 3000
         * milliseconds.
         */
        private static final String CONNECT_TIMEOUT_KEY = "sun.net.client.defaultConnectTimeout";
        private static final String READ_TIMEOUT_KEY = "sun.net.client.defaultReadTimeout";
        private static final String TIMEOUT_VALUE = "3000";

        InputStream is = null;

        @Override
        public void run() {
            Logger.info("Download thread start");
            // MSG_NOTIFY_START is posted first, so the 0% notification appears before any progress
            // tick. IOException and other exceptions mark the thread cancelled and post
            // MSG_DOWNLOAD_FAILED, which removes the notification and stops the service.
            if (!cancelled) {
                mHandler.sendEmptyMessage(MSG_NOTIFY_START);
                try {
                    sleep(10);
                    downloadFile();
                } catch (ClientProtocolException cp) {
                    cp.printStackTrace();
                } catch (IOException ie) {
                    ie.printStackTrace();
                    cancel3();
                    mHandler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
                } catch (Exception e) {
                    e.printStackTrace();
                    cancel3();
                    mHandler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
                }
            }
        }

        public void cancel3() {
            cancelled = true;
        }

        /**
         * The percent is downloadedBytes * 100 / fileSize, so 512000 of 2048000 bytes gives 25.
         * While fileSize is 0 it returns 0 and also posts MSG_DOWNLOAD_FAILED.
         */
        public int getProgressPercent() {
            if (fileSize == 0) {
                mHandler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
                return 0;
            } else {
                // long arithmetic keeps large files from overflowing
                return (int) (downloadedBytes * 100L / fileSize);
            }
        }

        private int getLocalFileLength() {
            String path = saveDir + fileName;
            File file = new File(path);
            if (file.exists()) {
                return (int) file.length();
            } else {
                return 0;
            }
        }

        public void downloadFile() throws IOException {

            // With no file name from the intent, the text after the last slash of the URL is used,
            // so a URL ending in "/app.apk" gives "app.apk".
            if (fileName == null || fileName.equalsIgnoreCase("")) {
                fileName = url.substring(url.lastIndexOf("/") + 1);
            }
            Logger.info(fileName);

            URL urlobj = new URL(url);

            Logger.info("下载地址：" + url);
            HttpURLConnection urlConnection;
            // The scheme is judged by the first five characters. A URL shorter than that throws
            // here, and run then posts MSG_DOWNLOAD_FAILED.
            if (url.substring(0, 5).equalsIgnoreCase("https")) {
                urlConnection = (HttpsURLConnection) urlobj.openConnection();
            } else {
                urlConnection = (HttpURLConnection) urlobj.openConnection();
            }
            urlConnection.setRequestMethod("POST");
            System.setProperty(CONNECT_TIMEOUT_KEY, TIMEOUT_VALUE);
            System.setProperty(READ_TIMEOUT_KEY, TIMEOUT_VALUE);

            // A failed connect posts MSG_CONNECT_ERROR and returns normally. The notification then
            // shows the error text, but no progress ticks have started and the service is not
            // stopped from here.
            try {
                urlConnection.connect();
            } catch (Exception e) {
                mHandler.sendEmptyMessage(MSG_CONNECT_ERROR);
                return;
            }

            InputStream is = urlConnection.getInputStream();

            int nFileSize = 0;
            // getContentLength returns -1 when the server sends no length. Any value not above 0
            // throws below, and run turns that into MSG_DOWNLOAD_FAILED.
            nFileSize = urlConnection.getContentLength();
            fileSize = nFileSize;

            Logger.info("nFileSize" + nFileSize);

            if (nFileSize > 0) {}
            else {
                throw new RuntimeException(context.getString(R.string.selfupdate_file_size_error));
            }

            if (is == null) {
                throw new RuntimeException(context.getString(R.string.selfupdate_file_wr_error));
            }

            // FileOutputStream truncates an existing file, so a file left by an earlier attempt is
            // overwritten rather than resumed.
            File f = new File(saveDir + fileName);
            if (!f.exists()) {
                f.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(saveDir + fileName);

            byte[] buffer = new byte[1024];
            int ch = 0;

            downloadedBytes = 0;
            // Starts the progress ticks: the first MSG_PROGRESS arrives after 100 ms, and
            // UpdateHandler re-posts it every 2 seconds until done or failed removes it.
            mHandler.sendEmptyMessageDelayed(MSG_PROGRESS, 100);

            Logger.info("start download");
            while ((ch = is.read(buffer)) != -1) {
                fos.write(buffer, 0, ch);
                downloadedBytes += ch;
                // Cancellation is checked after each write, so at most one buffer of up to 1024
                // bytes is written after cancel3.
                if (cancelled) {
                    break;
                }
            }

            try {
                is.close();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Done is posted only when the byte count equals the Content-Length. A short read or a
            // cancelled loop posts nothing from here.
            if (downloadedBytes == fileSize) {
                mHandler.sendEmptyMessage(MSG_DOWNLOAD_DONE);
            }
        }
    }

}
