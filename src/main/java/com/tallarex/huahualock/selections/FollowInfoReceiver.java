/*
 * Forwards the follow_id and status extras of a follow-update broadcast to the owning activity's
 * content view.
 */
package com.tallarex.huahualock.selections;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FollowInfoReceiver extends BroadcastReceiver {
    final AlbumSelectedActivity activity;

    FollowInfoReceiver(AlbumSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent i) {
        // Any other action is ignored, although the activity's filter already admits only this
        // one.
        if(i.getAction().equals("tallarex.action.UpdateFollowInfo")) {
            activity.contentView.setFollowState(i.getStringExtra("follow_id"), i.getStringExtra("status"));
        }
    }
}
