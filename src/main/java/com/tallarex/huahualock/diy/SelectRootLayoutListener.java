/*
 * Repositions the selection marker of its SelectLayout whenever the root view's bottom or right
 * edge moves.
 */
package com.tallarex.huahualock.diy;

import android.view.View;

/**
 * The root is laid out again when the keyboard shows or hides; the marker is then placed above
 * the chosen swatch again.
 */
class SelectRootLayoutListener implements View.OnLayoutChangeListener {
    final SelectLayout layout;

    SelectRootLayoutListener(SelectLayout selectlayout) {
        this.layout = selectlayout;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Changes to only top or left are ignored, so a shift that keeps the bottom-right corner
        // in place triggers no repositioning.
        if (bottom != oldBottom || right != oldRight) {
            layout.positionIndicator();
        }
    }
}
