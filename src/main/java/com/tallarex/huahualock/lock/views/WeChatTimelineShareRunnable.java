/*
 * Takes its context and the hasShareActivity check from the ShareView it holds. A passing check
 * leads to an explicit image SEND intent and an early return, so a failed launch shows no toast.
 */
package com.tallarex.huahualock.lock.views;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

/**
 * Shares tallarex/share.jpg to the WeChat timeline activity, or shows a toast when that activity is
 * not found.
 */
class WeChatTimelineShareRunnable implements Runnable {
    private final ShareView shareView;

    WeChatTimelineShareRunnable(ShareView shareView2) {
        this.shareView = shareView2;
    }

    @Override
    public void run() {
        if (shareView.hasShareActivity("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
            try {
                // The file Uri points at a fixed path on external storage that this class reads
                // but never creates.
                Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/tallarex/share.jpg"));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // NEW_TASK is needed when ShareView's context is not an Activity; the explicit
                // component skips any chooser.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareView.context.startActivity(intent);
            } catch (Exception e) {
                // sharing failures are ignored
            }
            return;
        }
        Toast.makeText(shareView.context, "请安装微信客户端", Toast.LENGTH_SHORT).show();
    }
}
