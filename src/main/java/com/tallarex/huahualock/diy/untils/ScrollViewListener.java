/*
 * Callback that receives the new and the previous scroll offsets together with the scrolling
 * MyHorizontalScrollView.
 */
package com.tallarex.huahualock.diy.untils;

/**
 * Told by MyHorizontalScrollView of every scroll change.
 */
public interface ScrollViewListener {
    void onScrollChanged(MyHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
}
