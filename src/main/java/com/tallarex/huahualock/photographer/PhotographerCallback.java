/*
 * Receives loader results and follow changes and redraws the adapter's list. The first batch
 * loaded while firstLoad is set is saved as a string in preferences. AttachStateListener reads it
 * back on a later attach.
 */
package com.tallarex.huahualock.photographer;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.photographer.util.MenuCallback;
import com.tallarex.huahualock.photographer.util.Photographer;

import java.util.ArrayList;

class PhotographerCallback implements MenuCallback {
	final PhotographerAdapter adapter;

	PhotographerCallback(PhotographerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemChanged(Photographer changedItem, int changedItemSt) {
		// State 1 marks an unfollowed photographer as followed, and state 2 clears a followed one.
		// Any other state, or an item already in that state, changes nothing and skips the redraw.
		if (changedItemSt == 1 && changedItem.getFollowed() == 0) {
			changedItem.setFollowed((int) (System.currentTimeMillis() / 1000));
			adapter.notifyDataSetChanged();
		} else {
			if (changedItemSt == 2 && changedItem.getFollowed() != 0) {
				changedItem.setFollowed(0);
				adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onSelectionChanged(int[] argIDArray, int argCurrent) {
		adapter.notifyDataSetChanged();
		// This also ends the pull-to-refresh animation, besides the timed stop posted by
		// RefreshListener.
		adapter.listView.onRefreshComplete();
	}

	@Override
	public void onItemsLoaded(ArrayList<Photographer> argItems) {
		if (adapter.firstLoad) {
			// Only this first batch is written; batches loaded after firstLoad is cleared leave
			// the cache as it is.
			PreferenceStore.getInstance().setPhotographerListInfo(adapter.context, argItems.toString());
			adapter.firstLoad = false;
		}
		adapter.notifyDataSetChanged();
	}
}
