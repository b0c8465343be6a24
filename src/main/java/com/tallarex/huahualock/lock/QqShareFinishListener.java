/*
 * QQ share listener that finishes the share activity on completion or error, logging the error
 * code first. Cancellation leaves the activity open.
 */
package com.tallarex.huahualock.lock;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.tallarex.huahualock.utils.Logger;

class QqShareFinishListener implements IUiListener{

    final ShareActivity activity;

    QqShareFinishListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }
    @Override
    public void onComplete(Object o) {
        activity.finish();
    }

    @Override
    public void onError(UiError uiError) {
        Logger.log(uiError.errorCode + "error code");
        activity.finish();
    }

    @Override
    public void onCancel() {

    }
}
