/*
 * Click handler for the lock screen's camera control. It only logs the click, launching nothing
 * and changing nothing on its host.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.utils.Logger;

class CameraClickListener implements View.OnClickListener {

    final LockScreenView host;

    CameraClickListener(LockScreenView host) {

        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Logger.log("camera click");
    }
}
