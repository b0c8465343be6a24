/*
 * Receives the search response text and merges the parsed results into the activity's resultList.
 * If there are results, they replace the list when offset is 0 and are appended otherwise. An
 * empty first page hides the content and header views, shows the empty view and clears hasMore. An
 * empty later page only shows a toast. Cancel and error both end the refresh and clear hasMore.
 */
package com.tallarex.huahualock.pictures;

import android.text.TextUtils;
import android.widget.Toast;

import com.tallarex.huahualock.R;

import java.util.ArrayList;

class SearchResultCallback implements org.xutils.common.Callback.CommonCallback<String> {
    final SearchAllActivity activity;

    SearchResultCallback(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onCancelled(org.xutils.common.Callback.CancelledException cancelled) {
        this.activity.refreshListView.onRefreshComplete();
        this.activity.setHasMore(false);
    }

    @Override
    public void onSuccess(String result) {
        // An empty body only shows the failure toast and clears isLoading; offset, the list and
        // the refresh view stay as they are.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this.activity.context, this.activity.context.getString(R.string.loading_fail), 0).show();
            this.activity.isLoading = false;
            return;
        }
        if (this.activity.parseSearchResults(result).toString() == "")
            Toast.makeText(this.activity.context, R.string.nomore_content, 0).show();
        ArrayList list = this.activity.parseSearchResults(result);
        if (list.size() > 0) {
            if (this.activity.offset == 0) {
                this.activity.resultList.clear();
                this.activity.resultList.addAll(list);
            } else {
                this.activity.resultList.addAll(list);
            }
        } else if (this.activity.offset == 0) {
            this.activity.contentView.setVisibility(8);
            this.activity.headerView.setVisibility(8);
            this.activity.emptyView.setVisibility(0);
            this.activity.setHasMore(false);
        } else {
            Toast.makeText(this.activity.context, "\u5DF2\u65E0\u66F4\u591A\u5185\u5BB9", 0).show();
        }
        this.activity.resultAdapter.notifyDataSetChanged();
        // Offset advances by a fixed 10 whenever a response reaches this point, even an empty
        // page; for example, a first request at 0 makes the next one start at 10.
        this.activity.offset = 10 + this.activity.offset;
        this.activity.refreshListView.onRefreshComplete();
        this.activity.isLoading = false;
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        this.activity.refreshListView.onRefreshComplete();
        this.activity.setHasMore(false);
    }
}
