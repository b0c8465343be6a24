/*
 * Stops the grid's pull-to-refresh indicator on message 1, which PainterRefreshListener posts two
 * seconds after each pull.
 */
package com.tallarex.huahualock.painter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class PainterRefreshHandler extends Handler {
    final PainterView owner;
    PainterRefreshHandler(PainterView owner){
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            owner.refreshGrid.onRefreshComplete();
            Log.e("ww_rec","refresh finish");
        }
    }
}
