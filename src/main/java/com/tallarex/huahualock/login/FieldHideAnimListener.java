/*
 * Animator callback for RegisterActivity that sets formView to GONE when built with hide true,
 * else VISIBLE, once the animation ends, so the form keeps its visibility while the animation
 * runs.
 */
package com.tallarex.huahualock.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FieldHideAnimListener extends AnimatorListenerAdapter {
    final boolean hide;
    final RegisterActivity activity;

    FieldHideAnimListener(RegisterActivity activity, boolean hide) {
        this.activity = activity;
        this.hide = hide;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.formView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
