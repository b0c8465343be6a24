/*
 * Reloads the work-detail page on any broadcast it gets; the activity's intent filter limits these
 * to profile-update and logout actions.
 */
package com.tallarex.huahualock.painter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PainterWorkReceiver extends BroadcastReceiver {
    final PainterWorkActivity activity;

    PainterWorkReceiver(PainterWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.reloadPage();
    }
}
