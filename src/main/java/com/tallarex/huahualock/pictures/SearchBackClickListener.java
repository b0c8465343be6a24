/*
 * Click handler that finishes the owning SearchAllActivity, which closes the search screen.
 */
package com.tallarex.huahualock.pictures;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
    final SearchAllActivity activity;

    SearchBackClickListener(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
