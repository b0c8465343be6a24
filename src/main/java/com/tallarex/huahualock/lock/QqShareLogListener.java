/*
 * QQ share listener that finishes the share activity on every outcome. It logs the error or the
 * cancellation before closing, unlike the variant that stays open on cancel.
 */
package com.tallarex.huahualock.lock;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.tallarex.huahualock.utils.Logger;

class QqShareLogListener implements IUiListener {

    final ShareActivity activity;

    QqShareLogListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object o) {
        activity.finish();
    }

    @Override
    public void onError(UiError uiError) {
        Logger.log("wrong " + uiError.toString());
        activity.finish();
    }

    @Override
    public void onCancel() {
        Logger.log("it's cancel");
        activity.finish();
    }
}
