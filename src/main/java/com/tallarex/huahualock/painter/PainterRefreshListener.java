/*
 * Handles a pull in either direction on the painter grid: it stamps the last-updated label with
 * the current date and time, schedules the indicator to close, and asks for more painters.
 */
package com.tallarex.huahualock.painter;

import android.text.format.DateUtils;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tallarex.huahualock.display.PreferenceStore;

class PainterRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {
    final PainterView owner;

    PainterRefreshListener(PainterView owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<GridView> refreshView) {
        String label = DateUtils.formatDateTime(owner.context, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The indicator closes after a fixed 2000 ms through PainterRefreshHandler, whether or not
        // the request has finished.
        owner.handler.sendEmptyMessageDelayed(1, 2000L);
        // The offset is the number already loaded, so with 20 painters the request starts at 20.
        owner.adapter.painterMsg.requestPaintings(null, null, "level", owner.adapter.painterMsg.getPhotographerCount(), PreferenceStore.getInstance().getHhid(owner.context));
    }
}
