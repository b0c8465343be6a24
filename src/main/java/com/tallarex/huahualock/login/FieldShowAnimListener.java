/*
 * Animator callback for RegisterActivity that sets progressView to VISIBLE when built with show
 * true, else GONE, once the animation ends, so its visibility changes only after the animation
 * completes.
 */
package com.tallarex.huahualock.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FieldShowAnimListener extends AnimatorListenerAdapter {
    final boolean show;
    final RegisterActivity activity;

    FieldShowAnimListener(RegisterActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
