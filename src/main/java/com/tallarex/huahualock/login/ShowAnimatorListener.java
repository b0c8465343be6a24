/*
 * Sets the progress view's final visibility when its animation ends, VISIBLE when show is true and
 * GONE otherwise; HideAnimatorListener does the matching step for the form view.
 */
package com.tallarex.huahualock.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowAnimatorListener extends AnimatorListenerAdapter {
    final RegularLoginActivity activity;
    final boolean show;
    ShowAnimatorListener(RegularLoginActivity activity,boolean show){
        this.activity = activity;
        this.show = show ;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        activity.progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
