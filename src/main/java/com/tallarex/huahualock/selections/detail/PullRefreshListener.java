/*
 * Pull-to-refresh handler for a SelectionListView. A pull from the start resets offset to 0 so the
 * next load is a first page. It then sets the last-updated label to the current time, schedules
 * message 1 on the owner's handler after 2 seconds and calls loadPage with the current offset.
 */
package com.tallarex.huahualock.selections.detail;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener
  implements PullToRefreshBase.OnRefreshListener<ListView>
{
  final SelectionListView owner;

  PullRefreshListener(SelectionListView view)
  {
    this.owner = view;
  }

  public void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    String dateTime;
    if (this.owner.listView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START)
    {
        // Other modes keep the offset, so the request continues from where the last page ended.
        this.owner.offset = 0;
    }

    dateTime=DateUtils.formatDateTime(this.owner.context, System.currentTimeMillis(), 524305);
    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(dateTime);
    this.owner.handler.sendEmptyMessageDelayed(1, 2000L);
    this.owner.loadPage(this.owner.offset);
  }
}
