/*
 * Applies the form view's final visibility once its animation ends: GONE when hide is true,
 * VISIBLE otherwise, so the form stays laid out while the animation runs.
 */
package com.tallarex.huahualock.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimatorListener extends AnimatorListenerAdapter {
    final RegularLoginActivity activity;
    final boolean hide ;
    HideAnimatorListener(RegularLoginActivity activity,boolean hide){
        this.activity = activity;
        this.hide = hide ;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        activity.formView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
