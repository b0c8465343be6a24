/*
 * Updates SearchAllActivity paging from messages. Message 0 sets hasMore to false. Message 1 moves
 * offset forward by pageSize and sets hasMore to true. Other codes are ignored.
 */
package com.tallarex.huahualock.pictures;

import android.os.Handler;
import android.os.Message;

class SearchHandler extends Handler {
    final SearchAllActivity activity;

    SearchHandler(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            this.activity.setHasMore(false);
        } else if (message.what == 1) {
            this.activity.offset = this.activity.offset + this.activity.pageSize;
            this.activity.setHasMore(true);
        }
    }
}
