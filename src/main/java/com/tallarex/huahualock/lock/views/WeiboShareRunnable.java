/*
 * Decides through up to three hasShareActivity checks whether the target package can receive the
 * image. It then sends an explicit SEND intent with the shared file or shows a toast. Once any
 * check passes, the method returns after the launch attempt and discards any launch error.
 */
package com.tallarex.huahualock.lock.views;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

/**
 * Shares tallarex/share.jpg to Weibo, or shows a toast when no matching activity is found.
 */
class WeiboShareRunnable implements Runnable {
    private final ShareView shareView;

    WeiboShareRunnable(ShareView shareView2) {
        this.shareView = shareView2;
    }

    @Override
    public void run() {
        boolean hasInstalledApp = false;
        // The checks stop at the first success, because each later one first requires
        // hasInstalledApp to be false.
        if (shareView.hasShareActivity("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity")) {
            hasInstalledApp = true;
        }
        if (!hasInstalledApp && shareView.hasShareActivity("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity")) {
            hasInstalledApp = true;
        }
        // This check passes null as the class name, while the intent below still names
        // ComposerDispatchActivity as its component.
        if (!hasInstalledApp && shareView.hasShareActivity("com.sina.weibo", null)) {
            shareView.getActivityName("com.sina.weibo");
            hasInstalledApp = true;
        }
        if (hasInstalledApp) {
            try {
                // This is the same external-storage file the other share runnables send, and it
                // must exist before run is called.
                Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/tallarex/share.jpg"));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setComponent(new ComponentName("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity"));
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareView.context.startActivity(intent);
            } catch (Exception e) {
                // sharing failures are ignored
            }
            return;
        }
        Toast.makeText(shareView.context, "请安装新浪微博客户端", Toast.LENGTH_SHORT).show();
    }
}
