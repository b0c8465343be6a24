/*
 * Lets callers reach the layout, switch the drag gesture on or off and trigger the slide-out
 * finish.
 */
package com.tallarex.huahualock.weather;

/**
 * What an activity that closes with a swipe from the left edge offers.
 */
public interface SwipeBackCallback {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeGestureEnabled(boolean enable);

    void scrollToFinish();
}
