/*
 * Drives the profile header from the big-picture list. On each scroll it slides the owner's header
 * and bottom bar up once the list's first visible row is past index 0, and back down at index 0.
 * On each scroll-state change it asks the owner's data source for more works. The topVisible and
 * scrollLocked flags it reads are shared with the owner and with its other scroll listener.
 */
package com.tallarex.huahualock.login;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tallarex.huahualock.utils.AppConfig;

class AlbumListScrollListener implements AbsListView.OnScrollListener {
	final UserProfileView owner;
	final ListView listView;

	AlbumListScrollListener(UserProfileView owner, ListView view) {
		this.owner = owner;
		this.listView = view;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Requests more works once the last loaded item is visible
		if (owner.dataSource.getPhotographer(0) != null && owner.dataSource.getPhotographer(0).getRecommendedPhotos() != null) {
			// Example: with 20 recommended photos loaded, the request fires when position 19 is
			// the last visible one, and it asks for works starting at offset 20.
			if (this.listView.getLastVisiblePosition() == owner.dataSource.getPhotographer(0).getRecommendedPhotos().size() - 1) {
				Log.e("ww_album", "pos:" + this.listView.getLastVisiblePosition() + "size:" + owner.dataSource.getPhotographer(0).getRecommendedPhotos().size());
				owner.dataSource.requestWorks(owner.dataSource.getPhotographer(0).getUserId(), owner.dataSource.getPhotographer(0).getRecommendedPhotos().size(), "pd");
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int pos = listView.getFirstVisiblePosition();
		if (pos != 0 && owner.topVisible && !owner.scrollLocked) {
			owner.topLayout.animate().translationY(-426 * AppConfig.screenHeight / 1280);
			owner.bottomBar.animate().translationY(-426 * AppConfig.screenHeight / 1280);
			owner.topVisible = false;
		} else if (pos == 0 && !owner.topVisible && !owner.scrollLocked) {
			owner.topLayout.animate().translationY(0f);
			owner.bottomBar.animate().translationY(0f);
			owner.topVisible = true;
		}
	}
}
