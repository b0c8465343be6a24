/*
 * Notification listener that treats every posted or removed notification as a trigger to call
 * AppUtils.startScreenLockService. The notifications themselves are only logged, never inspected.
 */
package com.tallarex.huahualock.main;

import android.annotation.TargetApi;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NoticeService extends NotificationListenerService {

  @Override
  public void onCreate() {
    Logger.log("protect service start");
    super.onCreate();
  }

  @Override
  public void onNotificationPosted(StatusBarNotification sbn) {
    Logger.log("post");
    AppUtils.startScreenLockService(this);
  }

  @Override
  public void onNotificationRemoved(StatusBarNotification sbn) {
    Logger.log("remove");
    AppUtils.startScreenLockService(this);
  }
}
