/*
 * A RelativeLayout that offers only the Context constructor, so it is built in code; it adds no
 * behavior of its own.
 */
package com.tallarex.huahualock.lock.views;

import android.content.Context;
import android.widget.RelativeLayout;

public class LockRelativeLayout extends RelativeLayout {

    public LockRelativeLayout(Context context) {
        super(context);
    }
}
