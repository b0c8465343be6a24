/*
 * Receives the loader's callbacks for the painter grid and refreshes the adapter after each; the
 * first loaded list is also written to PreferenceStore as a string.
 */
package com.tallarex.huahualock.painter;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.photographer.util.MenuCallback;
import com.tallarex.huahualock.photographer.util.Photographer;

import java.util.ArrayList;

class PainterDataListener implements MenuCallback {
    final PainterAdapter adapter;

    PainterDataListener(PainterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSelectionChanged(int[] selection, int size) {
        adapter.notifyDataSetChanged();
        // Ends the grid's pull-to-refresh indicator once the selection update arrives.
        adapter.gridView.onRefreshComplete();
    }
    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemChanged(Photographer item, int position) {
        // Code 1 marks an unfollowed item followed with the current time in seconds and code 2
        // clears a followed one; a code matching the current state, or any other code, changes
        // nothing and skips the refresh.
        if (position == 1 && item.getFollowed() == 0) {
            item.setFollowed((int) (System.currentTimeMillis() / 1000L));
            adapter.notifyDataSetChanged();
        } else if (position == 2 && item.getFollowed() != 0) {
            item.setFollowed(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemsLoaded(ArrayList<Photographer> photographerList) {
        // Only the first list is cached, because firstLoad is cleared right after.
        if (adapter.firstLoad) {
            PreferenceStore.getInstance().setPaintListInfo(adapter.context, photographerList.toString());
            adapter.firstLoad = false;
        }
        adapter.notifyDataSetChanged();
    }
}
