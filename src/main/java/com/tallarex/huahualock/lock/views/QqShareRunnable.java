/*
 * Starts ShareActivity with extra type 1 in a new task when the package named in the check is
 * installed; otherwise it shows a short toast and starts nothing.
 */
package com.tallarex.huahualock.lock.views;

import android.content.Intent;
import android.widget.Toast;

import com.tallarex.huahualock.lock.ShareActivity;

class QqShareRunnable implements Runnable {
    private final ShareView shareView;

    QqShareRunnable(ShareView shareView2) {
        this.shareView = shareView2;
    }

    @Override
    public void run() {
        if (shareView.isPackageInstalled(shareView.context,"com.tencent.mobileqq")) {
            // NEW_TASK lets a non-Activity context start the activity.
            shareView.context.startActivity(new Intent(shareView.context, ShareActivity.class).putExtra("type", 1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Toast.makeText(shareView.context, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
        }
    }
}
