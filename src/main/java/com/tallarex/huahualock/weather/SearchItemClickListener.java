/*
 * Turns a tap on the search results back into a city.
 */
package com.tallarex.huahualock.weather;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped search result is returned to the caller.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCtiyActivity activity;

    SearchItemClickListener(SelectCtiyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the search adapter's current results, not the full list.
        activity.returnCity(activity.searchAdapter.getItem(position));
    }
}
