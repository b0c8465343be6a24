/*
 * Started by AppException.handleCrash; on its own thread it requests ScreenLockService, calls
 * onRestart, and then kills the app's process, so the service start is issued before the process
 * ends.
 */
package com.tallarex.huahualock.main;

import android.content.Context;
import android.os.Looper;

class RestartAppThread extends Thread {
    final Context context;
    final AppException owner;

    RestartAppThread(AppException owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    public void run() {
        Looper.prepare();
        owner.startLockService(context);
        owner.onRestart(context);
        android.os.Process.killProcess(android.os.Process.myPid());
        interrupted();
        Looper.loop();
    }
}
