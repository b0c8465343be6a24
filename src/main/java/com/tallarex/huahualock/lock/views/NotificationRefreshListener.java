/*
 * When the notification monitor reports it is active, reloads the notifications in backView and
 * sets the static bell flag to true. Deactivation has no handler body.
 */
package com.tallarex.huahualock.lock.views;

import com.tallarex.huahualock.main.NotificationMonitor;
import com.tallarex.huahualock.utils.Logger;

//通知监听服务的回调：刷新通知
class NotificationRefreshListener implements NotificationMonitor.MonitorListener {
    final ScreenLockView outer;

    NotificationRefreshListener(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onActivated() {
    	Logger.log("refresh noti");
    	outer.backView.refreshNotifications();
    	// BackgroundShowCallback clears this flag when the notification page opens; this sets it
    	// again.
    	NotificationMonitor.bellOn=true;
    }

    @Override
    public void onDeactivated() {

    }

}
