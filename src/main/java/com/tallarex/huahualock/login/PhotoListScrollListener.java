/*
 * Handles scrolling for the small-picture list in the same way as the big-picture listener. It
 * hides or shows the shared header and bottom bar depending on whether this list's first visible
 * row is index 0. It also requests more works once its last visible row reaches the end of the
 * loaded recommended photos. The second list it is given is read only in the log message.
 */
package com.tallarex.huahualock.login;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tallarex.huahualock.utils.AppConfig;

class PhotoListScrollListener implements AbsListView.OnScrollListener {
	final UserProfileView owner;
	final ListView listView;
	final ListView secondListView;

	PhotoListScrollListener(UserProfileView owner, ListView view, ListView view2) {
		this.owner = owner;
		this.listView = view;
		this.secondListView = view2;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Requests more works once the last loaded item is visible
		if (owner.dataSource.getPhotographer(0) != null && owner.dataSource.getPhotographer(0).getRecommendedPhotos() != null) {
			if (this.listView.getLastVisiblePosition() == owner.dataSource.getPhotographer(0).getRecommendedPhotos().size() - 1) {
				Log.e("ww_album", "pos:" + this.secondListView.getLastVisiblePosition() + "size:" + owner.dataSource.getPhotographer(0).getRecommendedPhotos().size());
				owner.dataSource.requestWorks(owner.dataSource.getPhotographer(0).getUserId(), owner.dataSource.getPhotographer(0).getRecommendedPhotos().size(), "pd");
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int pos = listView.getFirstVisiblePosition();
		// topVisible makes each transition animate once, instead of restarting the animation on
		// every scroll callback while the list stays away from the top.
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
