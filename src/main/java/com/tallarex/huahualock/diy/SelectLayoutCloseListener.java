/*
 * Finishes SelectLayout when clicked; SelectLayout attaches it to its left text view.
 */
package com.tallarex.huahualock.diy;

import android.view.View;

class SelectLayoutCloseListener implements View.OnClickListener {
    final SelectLayout activity;

    SelectLayoutCloseListener(SelectLayout selectLayout) {
        this.activity = selectLayout;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
