/*
 * Handles each pull on the list. It stamps the current date and time as the last-updated label and
 * requests photographers with the current filters.
 */
package com.tallarex.huahualock.photographer;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tallarex.huahualock.display.PreferenceStore;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final PhotographerView page;
	final Context context;

	RefreshListener(PhotographerView page, Context context) {
		this.page = page;
		this.context = context;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// 更新上次刷新的时间
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// The offset is the current row count, so with 20 rows loaded the request starts at 20.
		page.adapter.getDataLoader()
								.requestPhotographers((page.cityFilter != null) ? page.cityFilter.getCode() : null,
														(page.styleFilter != null) ? page.styleFilter.getCode() : null,
														(page.orderFilter != null) ? page.orderFilter.getCode() : "level",
														page.adapter.getCount(),
														PreferenceStore.getInstance().getHhid(context));
		// The animation is stopped after 2000 ms whether or not a response has arrived.
		page.refreshHandler.sendEmptyMessageDelayed(1, 2000L);

	}
}
