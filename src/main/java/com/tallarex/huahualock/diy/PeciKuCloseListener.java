/*
 * Finishes the owning PeciKu activity when the attached view is clicked.
 */
package com.tallarex.huahualock.diy;

import android.view.View;

class PeciKuCloseListener implements View.OnClickListener {
    final PeciKu activity;

    PeciKuCloseListener(PeciKu peciKu) {
        this.activity = peciKu;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
