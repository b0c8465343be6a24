/*
 * Turns raw touches into a swipe-right-to-lock gesture and a swipe-up menu gesture that starts at
 * the bottom center. It stores press and current coordinates in the lock view's fields and drags
 * the content during a rightward swipe. On release it either calls onLock or snaps back. The
 * toggled flag marks a press that began in the menu zone and is cleared on every release.
 */
package com.tallarex.huahualock.lock.views;

import android.view.MotionEvent;
import android.view.View;

import com.tallarex.huahualock.display.ScreenSize;
import com.tallarex.huahualock.utils.Logger;

class SwipeTouchListener implements View.OnTouchListener {
    private final LockScreenView2 lockView;

    SwipeTouchListener(LockScreenView2 lockScreenView2) {
        this.lockView = lockScreenView2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a lockClickListener, events are not consumed; otherwise every action returns
        // true, including unhandled ones such as cancel.
        if (lockView.lockClickListener == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // offsetX holds the press X and cacheOffsetX the press Y; offsetY and cacheOffsetY
                // later hold the current X and Y.
                lockView.offsetX = ((int) event.getRawX());
                lockView.cacheOffsetX = ((int) event.getRawY());
                lockView.dragOffsetX = lockView.offsetX;
                lockView.dragOffsetY = lockView.cacheOffsetX;
                if (lockView.lockClickListener != null) {
                    lockView.lockClickListener.onPressed();
                }
                // Menu zone: the bottom 6% of the height and the middle fifth of the width. On a
                // 1080×1920 screen that is Y above 1804.8 and X between 432 and 648.
                if (lockView.cacheOffsetX > ((ScreenSize.height * 94.0f) / 100.0f)
                        && lockView.offsetX > ((ScreenSize.width * 2.0f) / 5.0f) && lockView.offsetX < ((ScreenSize.width * 3.0f) / 5.0f)) {
                    lockView.toggled = true;
                    Logger.log("menu touched");
                    break;
                }
                lockView.toggled = false;
                break;
            case MotionEvent.ACTION_UP:
                if (lockView.lockClickListener != null && !lockView.toggled) {
                    lockView.lockClickListener.onReleased();
                }
                lockView.offsetY = ((int) event.getRawX());
                if (!lockView.toggled) {
                    // Locks when the finger moved right by more than 2/5 of the width, e.g. 432 px
                    // on a 1080 px screen; either way the view scrolls back to 0 with duration
                    // 300.
                    if (lockView.offsetY - lockView.offsetX > ((ScreenSize.width / 5.0f) * 2.0f)) {
                        lockView.smoothScrollTo(0, 0, 300);
                        lockView.onLockListener.onLock();
                    } else {
                        lockView.smoothScrollTo(0, 0, 300);
                    }
                }
                lockView.toggled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lockView.lockClickListener != null && !lockView.toggled) {
                    lockView.lockClickListener.onDragged();
                }
                lockView.offsetY = ((int) event.getRawX());
                lockView.cacheOffsetY = ((int) event.getRawY());
                Logger.log("move" + lockView.cacheOffsetY + "oldy" + lockView.cacheOffsetX);
                if (lockView.toggled) {
                    // In menu mode, a move more than a tenth of the height above the press, 192 px
                    // on a 1920 px screen, calls onMenuSwipe, and it can fire again on later
                    // moves.
                    if (lockView.cacheOffsetX - lockView.cacheOffsetY > (ScreenSize.height / 10.0f) && lockView.lockClickListener != null) {
                        lockView.lockClickListener.onMenuSwipe();
                        break;
                    }
                } else if (lockView.offsetY - lockView.offsetX >= 0) {
                    // A rightward drag scrolls by the negative distance so the content follows the
                    // finger; leftward moves are ignored.
                    lockView.smoothScrollTo((-(lockView.offsetY - lockView.offsetX)), 0, 0);
                    break;
                } else {
                    break;
                }
                break;
        }
        return true;
    }
}
