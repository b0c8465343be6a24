/*
 * Runs the adapter's matching on Filter's worker thread and hands the result back to the main
 * thread.
 */
package com.tallarex.huahualock.weather;

import android.widget.Filter;

import java.util.List;

/**
 * Runs SearchAdapter's match off the main thread and publishes the result on it.
 */
class CityFilter extends Filter {
    final SearchAdapter adapter;

    CityFilter(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // match only reads the full city list and builds a new list, so it does not touch what the
        // adapter is showing.
        List<CityInfo> found = adapter.match(constraint);
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the main thread, where the adapter swaps in the new list and notifies its views.
        adapter.publish((List<CityInfo>) results.values);
    }
}
