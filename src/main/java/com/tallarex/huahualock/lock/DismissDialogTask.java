/*
 * Dismisses the loader's progress dialog if it is still showing; it is posted 60 seconds after the
 * by-id loader starts.
 */
package com.tallarex.huahualock.lock;

class DismissDialogTask implements Runnable {

    final ShareImageLoader loader;

    DismissDialogTask(ShareImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.progressDialog.isShowing()) {
            loader.progressDialog.dismiss();
        }
    }
}
