/*
 * Download callback that on success copies the downloaded file through AppUtils.xorCopyFile into
 * the app data directory under the content's local URL, then deletes the download; errors are only
 * logged.
 */
package com.tallarex.huahualock.utils;

import com.tallarex.huahualock.model.Content;

import org.xutils.common.Callback;

import java.io.File;

final class FileMoveCallback implements Callback.CommonCallback<File> {
	final Content content;
	
	FileMoveCallback(final Content aContent){
		content = aContent;
    }

    @Override
    public void onCancelled(final Callback.CancelledException error) {
    }

    @Override
    public void onSuccess(final File result) {
    	AppUtils.xorCopyFile(result, AppConfig.appDataDir + "/" + content.getLocalUrl());
        // Runs after the copy call returns, without checking any outcome of the copy.
        result.delete();
    }

    @Override
    public void onError(final Throwable ex, final boolean isCallbackError) {
    	Logger.log(ex.toString() + "error!!!!!");
    }

    @Override
    public void onFinished() {
    } 
}
