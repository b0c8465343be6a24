/*
 * A ViewPager subclass with the two standard constructors plus a private hit test that finds the
 * child page under a touch point.
 */
package com.tallarex.huahualock.pictures.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ClipViewPager extends ViewPager {
    
    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);  
    }

  
    /**
     * Horizontal bounds come from the child's on-screen left edge plus its width, and vertical
     * bounds from the pager's own top and bottom. Strict comparisons exclude points on an edge,
     * the first matching child in child order wins, and null means no child matched.
     */
    private View findChildUnder(MotionEvent ev) {
        int count = getChildCount();
        int[] location = new int[2];
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.getLocationOnScreen(location);
                            
            int viewLeft = location[0];
            int viewTop = this.getTop();
            int viewRight = location[0] + child.getWidth();
            int viewBottom = this.getBottom();
            float x = ev.getX();
            float y = ev.getY();
            if (x > viewLeft && x < viewRight && y > viewTop
                    && y < viewBottom) {
                return child;
            }
        }
        return null;
    }
}
