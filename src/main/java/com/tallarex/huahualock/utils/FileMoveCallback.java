package com.tallarex.huahualock.utils;

import com.tallarex.huahualock.model.Content;

import java.io.File;

/**
 * When a File result arrives, the file is copied under appDataDir at the content's local URL and
 * then deleted. The other callbacks only log or do nothing.
 */
final class FileMoveCallback implements b.b.b.a_2.e<File> {
	final Content content;
	
	FileMoveCallback(final Content aContent){
		content = aContent;
    }

    @Override
    public void a(final b.b.b.a_2.d error) {
    }

    @Override
    public void a(final File result) {
    	AppUtils.xorCopyFile(result, AppConfig.appDataDir + "/" + content.getLocalUrl());
        // The delete comes after the copy returns, so the source still exists while it is copied.
        result.delete();
    }

    @Override
    public void a(final Throwable ex, final boolean isCallbackError) {
    	Logger.log(ex.toString() + "error!!!!!");
    }

    @Override
    public void a() {
    } 
}
