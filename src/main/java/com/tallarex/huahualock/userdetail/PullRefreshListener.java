/*
 * Handles pulls on a CommentPage list by reading and writing that page's fields directly and
 * asking it to load messages.
 */
package com.tallarex.huahualock.userdetail;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final CommentPage page;
	
	PullRefreshListener(CommentPage p) {
		page = p;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull from the top restarts at offset 0; a pull from the bottom keeps the page's
		// current offset.
		if (page.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			page.offset = 0;
		}
		// The last-updated label shows the current date and time in abbreviated form.
		String label = DateUtils.formatDateTime(page.context, System.currentTimeMillis(),
			DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		page.loadMessages(page.pageSize, page.offset);
	}
}
