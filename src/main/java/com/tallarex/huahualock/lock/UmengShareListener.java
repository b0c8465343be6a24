/*
 * Umeng share listener that finishes the share activity on every outcome. Success is logged, an
 * error logs its throwable and shows a share-failed toast, and a cancellation shows a
 * share-cancelled toast.
 */
package com.tallarex.huahualock.lock;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.tallarex.huahualock.utils.Logger;

class UmengShareListener implements UMShareListener {

    final ShareActivity activity;

    UmengShareListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
        Logger.log("success");
        activity.finish();
    }

    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, Throwable throwable) {
        // A null throwable is allowed; a fixed line is logged in its place.
        if (throwable != null) {
            Logger.log(throwable.toString());
        } else {
            Logger.log("1234124");
        }
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
        Toast.makeText(activity, "取消分享", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
