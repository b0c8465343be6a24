/*
 * init must run before onPostCreate: init creates the layout and clears the window background, and
 * onPostCreate moves the content into the layout.
 */
package com.tallarex.huahualock.weather;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Puts a SwipeBackLayout between the activity's window and its content.
 */
class SwipeHelper {
    private Activity activity;
    private SwipeBackLayout swipeBackLayout;

    SwipeHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The window turns transparent so that the screen below shows while the content slides away.
     */
    void init() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
    }

    View findViewById(int id) {
        // Before onPostCreate the layout holds no content, so this finds none of the activity's
        // views.
        return swipeBackLayout.findViewById(id);
    }

    SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
