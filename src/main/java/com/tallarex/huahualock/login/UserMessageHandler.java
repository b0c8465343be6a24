/*
 * Reacts to messages posted to UserActivity. A message with what equal to 1 redraws the picture
 * and recommend lists, logs the first photographer from the loader, and binds the artist info and
 * loader into the header view. Other message codes do nothing.
 */
package com.tallarex.huahualock.login;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class UserMessageHandler extends Handler {
    final UserActivity activity;

    UserMessageHandler(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.pictureAdapter.notifyDataSetChanged();
                this.activity.recommendAdapter.notifyDataSetChanged();
                Log.e("ww_message", this.activity.loader.getPhotographer(0).toString());
                this.activity.headerView.bindData(this.activity.artistInfo, this.activity.loader);
            default:
        }
    }
}
