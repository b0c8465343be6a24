/*
 * Click handler that finishes the Activity behind its PictureHeaderView. It casts the header's
 * context to Activity, so that context must be one.
 */
package com.tallarex.huahualock.selections.detail;

import android.app.Activity;
import android.view.View;

class BackClickListener
        implements View.OnClickListener
    {
        final PictureHeaderView owner;

    BackClickListener(PictureHeaderView headerView)
        {
            this.owner = headerView;
        }

        public void onClick(View v)
        {
            ((Activity)this.owner.context).finish();
        }
    }
