/*
 * Keeps the lock view's animating flag true from an animation's start callback until its end
 * callback, so code that reads the flag can tell a run is in progress.
 */
package com.tallarex.huahualock.lock.views;

import android.util.Log;
import android.view.animation.Animation;

class AnimationFlagListener implements Animation.AnimationListener {
    private final LockScreenView2 lockView;

    AnimationFlagListener(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        lockView.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Logs at error level under tag 1234 each time an animation ends.
        Log.e("1234", "animation over");
        lockView.animating = false;
    }
}
