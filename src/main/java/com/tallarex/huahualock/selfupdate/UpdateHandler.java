/*
 * Performs the notification and install steps of UpdateDownloadService on the handler's thread,
 * mapping each message code from DownloadThread to a notification change. MSG_PROGRESS re-posts
 * itself every two seconds, so progress keeps refreshing until MSG_DOWNLOAD_DONE or
 * MSG_DOWNLOAD_FAILED removes the pending tick. Done then opens the installer for the saved file,
 * and both done and failed stop the service.
 */
package com.tallarex.huahualock.selfupdate;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.tallarex.huahualock.R;

import java.io.File;

class UpdateHandler extends Handler {
    final UpdateDownloadService service;

    UpdateHandler(UpdateDownloadService updatedownloadservice) {
        super();
        service = updatedownloadservice;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case UpdateDownloadService.MSG_NOTIFY_START:
                service.showInitialNotification();
                break;
            case UpdateDownloadService.MSG_PROGRESS:
                // The title is the downloading string, a full-width colon and the product name;
                // updateNotification reads the percent from the download thread.
                service.updateNotification((new StringBuilder()).append(service.context.getString(R.string.selfupdate_downloading)).append("：").append(service.productName).toString());
                // The 2000 ms delay sets the refresh interval after the first tick, which
                // downloadFile posts after 100 ms.
                Message msgx = new Message();
                msgx.what = UpdateDownloadService.MSG_PROGRESS;
                service.mHandler.sendMessageDelayed(msgx, 2000L);

                break;
            case UpdateDownloadService.MSG_DOWNLOAD_DONE:
                // Pending ticks are removed before the notification is cancelled; otherwise a
                // queued MSG_PROGRESS would call notify again and bring the notification back.
                if (service.mHandler.hasMessages(UpdateDownloadService.MSG_PROGRESS)) {
                    service.mHandler.removeMessages(UpdateDownloadService.MSG_PROGRESS);
                }

                service.cancelNotification();

                // 自动安装
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The installer receives a file Uri for saveDir + fileName, the same path
                // downloadFile wrote to, with the package-archive MIME type.
                i.setDataAndType(Uri.fromFile(new File(service.saveDir + service.fileName)),
                        "application/vnd.android.package-archive");
                service.context.startActivity(i);
                service.stopSelf();

                break;
            case UpdateDownloadService.MSG_CONNECT_ERROR:
                // Only the notification text changes on a connect error; the service keeps
                // running.
                service.updateNotification((new StringBuilder()).append(service.context.getString(R.string.selfupdate_load)).append("：").append(service.productName).append(service.context.getString(R.string.selfupdate_error)).toString());
                break;

            case UpdateDownloadService.MSG_DOWNLOAD_FAILED:
                if (service.mHandler.hasMessages(UpdateDownloadService.MSG_PROGRESS)) {
                    service.mHandler.removeMessages(UpdateDownloadService.MSG_PROGRESS);
                }
                service.cancelNotification();
                service.stopSelf();
                break;
            default:
                break;
        }
    }

}
