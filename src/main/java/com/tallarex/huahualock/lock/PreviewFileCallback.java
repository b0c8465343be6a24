package com.tallarex.huahualock.lock;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import java.io.File;
import org.xutils.common.Callback;

/**
 * Completes the preview download. The temp file is xor-copied to the local path and deleted, then
 * the preview is filled and the listeners are wired. A failed download shows the load-failure text.
 */
class PreviewFileCallback implements Callback.CommonCallback<File> {

    final PreViewActivity activity;
    final Content pictureInfo;

    PreviewFileCallback(PreViewActivity activity, Content pictureInfo) {
        this.activity = activity;
        this.pictureInfo = pictureInfo;
    }

    @Override
    public void onSuccess(File file) {
        AppUtils.xorCopyFile(file, AppConfig.appDataDir + "/" + pictureInfo.getLocalUrl());
        Logger.log(AppConfig.appDataDir + "/" + pictureInfo.getLocalUrl());
        Logger.log("on success");
        file.delete();
        activity.previewView.initLockContent();
        activity.shareView.bindWork(pictureInfo);
        activity.applyLockSettings();
        activity.setupListeners();
    }

    @Override
    public void onError(Throwable error, boolean retry) {
        Logger.log(error.toString() + "error!!!!!");
        activity.loadingText.setText(R.string.loading_fail);
    }

    @Override
    public void onCancelled(Callback.CancelledException error) {
    }

    @Override
    public void onFinished() {
    }
}
