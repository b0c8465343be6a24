/*
 * Consumes every touch on the view it is attached to by returning true, so that view's own touch
 * handling never runs.
 */
package com.tallarex.huahualock.diy;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final SelectLayout layout;

    ConsumeTouchListener(SelectLayout selectlayout) {
        super();
        this.layout = selectlayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
