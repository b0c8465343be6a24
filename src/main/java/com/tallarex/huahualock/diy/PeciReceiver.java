/*
 * Broadcast receiver that takes the "peci" string extra as the new wallpaper text. It stores the
 * text on SelectLayout, sets it on all three page views and then calls clearBackground on each.
 */
package com.tallarex.huahualock.diy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class PeciReceiver extends BroadcastReceiver {
    final SelectLayout layout;

    PeciReceiver(SelectLayout selectlayout) {
        super();
        this.layout = selectlayout;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the extra is missing, getStringExtra returns null, and that null is stored and passed
        // to every page view.
        layout.wallpaperText = intent.getStringExtra("peci");
        Log.e("tj", String.valueOf(layout.wallpaperText));
        layout.firstPageView.setVerticalTextContent(layout.wallpaperText);
        layout.secondPageView.setVerticalTextContent(layout.wallpaperText);
        layout.thirdPageView.setVerticalTextContent(layout.wallpaperText);
        layout.firstPageView.clearBackground();
        layout.secondPageView.clearBackground();
        layout.thirdPageView.clearBackground();
    }
}
