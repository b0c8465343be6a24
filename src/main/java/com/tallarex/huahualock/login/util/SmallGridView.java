/*
 * GridView whose height covers all its rows rather than the height its parent offers.
 */
package com.tallarex.huahualock.login.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SmallGridView extends GridView {
    public SmallGridView(Context context) {
        super(context);
    }

    public SmallGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the size bits below a MeasureSpec's two mode bits.
        // AT_MOST with that bound lets the grid take its full content height, while the width spec
        // passes through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
