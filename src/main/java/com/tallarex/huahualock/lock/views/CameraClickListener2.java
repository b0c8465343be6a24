/*
 * Handles a tap on the camera control by writing a log entry.
 */
package com.tallarex.huahualock.lock.views;

import android.view.View;

import com.tallarex.huahualock.utils.Logger;

//点击摄像头的监听器
class CameraClickListener2 implements View.OnClickListener {
    final ScreenLockView outer;

    CameraClickListener2(ScreenLockView outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        Logger.log("camera click");
    }
}
