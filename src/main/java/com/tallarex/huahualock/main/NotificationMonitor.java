/*
 * Notification listener that keeps a static snapshot of messaging notifications and signals
 * changes by broadcasting com.tallarex.bell. Each post or removal first rebuilds the snapshot from
 * getActiveNotifications, filtered by AppUtils.isMessagingNotification, then calls onActivated on
 * the registered MonitorListener. The running service publishes itself in a static field from
 * onCreate. A not-exported receiver lets app code cancel one notification or all of them through
 * ACTION_NLS_CONTROL. Posts also start ScreenLockService when it is found not running.
 */
package com.tallarex.huahualock.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.tallarex.huahualock.lock.ScreenLockService;
import com.tallarex.huahualock.lock.views.LockScreenView2;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationMonitor extends NotificationListenerService {
  private static final String LOG_PREFIX =
      "[" + NotificationMonitor.class.getSimpleName() + "] ";
  private static final String LOG_TAG = "jialog";
  /**
   * Null until refreshActiveNotifications first succeeds in replacing it; after that it holds only
   * messaging notifications.
   */
  private static List<StatusBarNotification> activeNotifications;
  public static StatusBarNotification lastPosted;
  public static StatusBarNotification lastRemoved;
  /**
   * Assigned in onCreate so other classes can reach the live service through getInstance; it is
   * null before the service is created.
   */
  public static NotificationMonitor instance;
  public static final String ACTION_NLS_CONTROL =
      "com.seven.notificationlistenerdemo.NLSCONTROL";
  /**
   * Set to true on each messaging post; nothing in this class sets it back to false.
   */
  public static boolean bellOn = true;

  private MonitorListener listener;

  public interface MonitorListener {

    void onActivated();

    void onDeactivated();
  }

  public static List<StatusBarNotification> getCachedNotifications() {
    return activeNotifications;
  }

  private LockScreenView2 lockView;

  public void setLockView(LockScreenView2 view) {
    this.lockView = view;
  }

  public void setListener(MonitorListener l) {
    this.listener = l;
  }

  public static NotificationMonitor getInstance() {
    return instance;
  }

  private CancelReceiver cancelReceiver = new CancelReceiver();

  @Override
  public void onCreate() {

    super.onCreate();
    log("notification onCreate...");
    instance = this;
    ensureServiceRunning();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(ACTION_NLS_CONTROL);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(cancelReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(cancelReceiver, intentFilter);
    }
    // Queues MSG_UPDATE for MonitorHandler, which is built with this service.
    handler.sendMessage(handler.obtainMessage(MSG_UPDATE));
  }

  private void ensureServiceRunning() {
    log("monitor huahualock restart!!");
    // The running check matches the service by a class-name string, so the string must equal
    // ScreenLockService's full name.
    boolean isScreenLockServiceRunning =
        AppUtils.isServiceRunning(
            NotificationMonitor.this, "com.tallarex.huahualock.lock.ScreenLockService");
    if (!isScreenLockServiceRunning) {
      startService(new Intent(NotificationMonitor.this, ScreenLockService.class));
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.unregisterReceiver(cancelReceiver);
  }

  @Override
  public IBinder onBind(Intent intent) {
    log("onBind...");
    return super.onBind(intent);
  }

  @SuppressLint("NewApi")
  @Override
  public void onNotificationPosted(StatusBarNotification sbn) {
    ensureServiceRunning();
    refreshActiveNotifications();
    log("onNotificationPosted...");
    lastPosted = sbn;
    // bell 1 is broadcast only for messaging notifications; posts from other packages still
    // refresh the snapshot and notify the listener.
    if (AppUtils.isMessagingNotification(sbn)) {
      bellOn = true;
      Intent intent = new Intent();
      intent.setAction("com.tallarex.bell");
      intent.putExtra("bell", 1);
      sendBroadcast(intent);
    }
    if (sbn.getPackageName().equalsIgnoreCase("com.android.incallui")) {

    } else if (sbn.getPackageName().equalsIgnoreCase("com.android.server.telecom")) {

    }
    if (listener != null) listener.onActivated();
  }

  @Override
  public void onNotificationRemoved(StatusBarNotification sbn) {
    refreshActiveNotifications();
    log("removed...");
    lastRemoved = sbn;
    // bell 1 is sent again once the last messaging notification is gone; removals that leave some
    // behind broadcast nothing.
    if (activeNotifications.size() == 0) {
      Intent intent = new Intent();
      intent.setAction("com.tallarex.bell");
      intent.putExtra("bell", 1);
      sendBroadcast(intent);
    }
    // Removal also calls onActivated, not onDeactivated, so listeners handle posts and removals
    // the same way.
    if (listener != null) listener.onActivated();
  }

  final void refreshActiveNotifications() {
    try {
      StatusBarNotification[] tmpArray = this.getActiveNotifications();
      // The list is replaced rather than cleared, so a caller still holding the old list from
      // getCachedNotifications keeps its earlier contents.
      activeNotifications = new ArrayList<StatusBarNotification>();

      for (int i = 0; i < tmpArray.length; i++) {
        Logger.log(tmpArray[i].getPackageName() + "     package");
        if (AppUtils.isMessagingNotification(tmpArray[i])) {
          activeNotifications.add(tmpArray[i]);
        }
      }
      Logger.log(activeNotifications.size() + "inside size");
    } catch (Exception e) {
      log("Should not be here!!");
      e.printStackTrace();
    }
  }

  private static final int MSG_UPDATE = 0;
  private Handler handler = new MonitorHandler(this);

  private static void log(Object msg) {
    Logger.log(LOG_TAG + msg);
  }

  class CancelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent != null && intent.getAction() != null) {
        if (intent.getAction().equals(ACTION_NLS_CONTROL)) {
          String indexString = intent.getStringExtra("extra");
          // Any value other than "clearall" is parsed as the notification id, so the sender must
          // put a decimal integer string in "extra", together with "package" and "tag".
          if (!TextUtils.equals(indexString, "clearall")) {
            int index = Integer.parseInt(indexString);
            Logger.log("it's here");
            NotificationMonitor.this.cancelNotification(
                intent.getStringExtra("package"),
                intent.getStringExtra("tag"),
                index);
          } else {
            // Clearing everything also broadcasts bell 3, which is distinct from the bell 1 sent
            // on posts and removals.
            NotificationMonitor.this.cancelAllNotifications();
            Intent bellIntent = new Intent();
            bellIntent.setAction("com.tallarex.bell");
            bellIntent.putExtra("bell", 3);
            sendBroadcast(bellIntent);
          }
        }
      }
    }
  }
}
