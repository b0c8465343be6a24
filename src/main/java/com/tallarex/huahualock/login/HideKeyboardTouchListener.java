/*
 * Hides the soft keyboard whenever the attached view is touched. It uses the window token of the
 * view that currently holds focus in UserCommentActivity.
 */
package com.tallarex.huahualock.login;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final UserCommentActivity activity;

    HideKeyboardTouchListener(UserCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View focus = this.activity.getCurrentFocus();
        // With nothing focused there is no window token, so the touch is reported as not handled.
        if (focus == null) {
            return false;
        }
        // The result says whether the keyboard was hidden, and it also serves as whether the touch
        // was consumed.
        return ((InputMethodManager) this.activity.getSystemService("input_method"))
                .hideSoftInputFromWindow(
                        focus.getWindowToken(), 0);
    }
}
