/*
 * Handles pull-to-refresh on the search list by calling requestSearch with "0,1,2" and the current
 * keyword. If the keyword is shorter than two characters, a toast appears and isLoading is
 * cleared, but a request from offset 0 is still sent. Otherwise the refresh header's last-updated
 * label is set to the current time before the request.
 */
package com.tallarex.huahualock.pictures;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SearchAllActivity activity;

    SearchRefreshListener(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this.activity.context, System.currentTimeMillis(), 0x80011);
        String keyword = this.activity.searchEdit.getText().toString();
        if (keyword.length() < 2) {
            Toast.makeText(this.activity.context, "\u8bf7\u8f93\u5165\u81f3\u5c11\u4e24\u4e2a\u5b57\u7b26", 0).show();
            this.activity.isLoading = false;
            this.activity.requestSearch(this.activity.searchEdit.getText().toString(), "0,1,2", 0);
        } else {
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            // If the keyword matches lastKeyword, the request continues from the stored offset,
            // fetching the next page. A new keyword resets offset to 0, so results start over.
            if (keyword.equals(this.activity.lastKeyword)) {
                this.activity.requestSearch(this.activity.searchEdit.getText().toString(), "0,1,2", this.activity.offset);
            } else {
                this.activity.offset = 0;
                this.activity.requestSearch(this.activity.searchEdit.getText().toString(), "0,1,2", this.activity.offset);
            }
        }
    }
}
