/*
 * Drives LauncherActivity's startup from messages. what 0 starts MainActivity and finishes the
 * launcher, 1 shows the splash, and 3 only finishes the launcher; any other code is ignored.
 */
package com.tallarex.huahualock.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final LauncherActivity launcher;

    SplashHandler (LauncherActivity launcher) {
        this.launcher = launcher;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Intent intent = new Intent(launcher,
                        MainActivity.class);
                launcher.startActivity(intent);
                // Finishing right after the launch drops the launcher from the back stack, so back
                // from MainActivity does not return to it.
                launcher.finish();
                break;
            case 1:
                launcher.showSplash();
                break;
            case 3:
                launcher.finish();
                break;
        }
    }
}
