/*
 * Dismisses the search keyboard whenever the results list is touched.
 */
package com.tallarex.huahualock.weather;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the search results hides the keyboard; the touch still reaches the list.
 */
class SearchTouchListener implements View.OnTouchListener {
    final SelectCtiyActivity activity;

    SearchTouchListener(SelectCtiyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs for every event of a touch, down, move and up alike.
        activity.inputManager.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
        return false;
    }
}
