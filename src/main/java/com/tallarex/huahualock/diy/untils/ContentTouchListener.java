/*
 * Records the raw x of down, move and up in the view's fields and scrolls the content by the
 * rightward distance; on release it springs the content back and may call onLock.
 */
package com.tallarex.huahualock.diy.untils;

import android.view.MotionEvent;
import android.view.View;

import com.tallarex.huahualock.display.ScreenSize;

/**
 * Drags the content to the right with the finger and locks after a drag of more than 2/5 of the
 * screen width. Without a lock listener (the DIY preview) the touch passes on.
 */
class ContentTouchListener implements View.OnTouchListener {
    final ScreenLockView view;

    ContentTouchListener(ScreenLockView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (view.lockListener == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.downCount = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                view.moveCount = (int) event.getRawX();
                // Only rightward drags move the content, and the negative x scroll shifts it
                // right; for example, a down at 100 and a move to 250 scroll to -150.
                if (view.moveCount - view.downCount >= 0) {
                    ScreenLockView.scrollContentTo(view, -(view.moveCount - view.downCount), 0, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                view.upCount = (int) event.getRawX();
                ScreenLockView.scrollContentTo(view, 0, 0, 300);
                // On a 1080-pixel-wide screen the threshold is 432, so a release 500 pixels right
                // of the down point calls onLock after the 300 ms return has started.
                if (view.upCount - view.downCount > ScreenSize.width * 2f / 5f) {
                    view.lockListener.onLock();
                }
                break;
        }
        // Every handled action is recorded, including actions that the switch ignores.
        view.lastAction = event.getAction();
        return true;
    }
}
