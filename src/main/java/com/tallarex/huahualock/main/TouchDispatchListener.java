/*
 * Forwards every touch on the view it is attached to into MainActivity's clipPager. The view
 * reports the event as consumed only when the pager does.
 */
package com.tallarex.huahualock.main;

import android.view.MotionEvent;
import android.view.View;

class TouchDispatchListener implements View.OnTouchListener {
    final MainActivity mainActivity;

    TouchDispatchListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return mainActivity.clipPager.dispatchTouchEvent(event);
    }
}
