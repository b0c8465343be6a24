/*
 * Click handler that finishes the owning XunjiaActivity, which closes that screen.
 */
package com.tallarex.huahualock.pictures;

import android.view.View;

class XunjiaBackClickListener implements View.OnClickListener {
    final XunjiaActivity activity;

    XunjiaBackClickListener(XunjiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
