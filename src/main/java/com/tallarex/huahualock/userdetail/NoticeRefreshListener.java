/*
 * Pull-to-refresh handler for NoticeListView. A pull from the top sets offset to 0 so the reply
 * replaces the list, and a pull from the bottom keeps offset to fetch the next page. Both stamp
 * the header with the current date and time and then call loadPage.
 */
package com.tallarex.huahualock.userdetail;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NoticeRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final NoticeListView owner;

	NoticeRefreshListener(NoticeListView owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if (owner.refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			owner.offset = 0;
		}
		String label = DateUtils.formatDateTime(owner.context,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		owner.loadPage(owner.pageSize, owner.offset);
	}
}
