/*
 * Animation listener that, once an animation ends, clears the lock view's animating flag and
 * detaches the finished animation from screenInfoLayout; start and repeat callbacks do nothing.
 */
package com.tallarex.huahualock.lock.views;

import android.view.animation.Animation;

class AnimationEndClearListener implements Animation.AnimationListener {
    private final LockScreenView2 lockView;

    AnimationEndClearListener(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        lockView.animating = false;
        // Clearing removes the ended animation from the layout.
        lockView.screenInfoLayout.clearAnimation();
    }
}
