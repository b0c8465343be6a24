/*
 * Turns a tap on the full list back into a city.
 */
package com.tallarex.huahualock.weather;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped city of the full list is returned to the caller.
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCtiyActivity activity;

    CityItemClickListener(SelectCtiyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is used directly as an index into the full city adapter.
        activity.returnCity(activity.cityAdapter.getItem(position));
    }
}
