/*
 * Built with the no-argument Handler constructor, so messages run on the looper of the thread that
 * created it; each message's obj goes to showLocation.
 */
package com.tallarex.huahualock.weather;

import android.os.Handler;
import android.os.Message;

/**
 * Shows what LocationHelper reports: the located city in obj, or null when locating failed.
 */
class UiHandler extends Handler {
    final SelectCtiyActivity activity;

    UiHandler(SelectCtiyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.showLocation((String) msg.obj);
    }
}
