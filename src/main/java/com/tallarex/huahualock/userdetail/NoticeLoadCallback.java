/*
 * Handles a page of system messages for NoticeListView. At offset 0 the raw response is cached in
 * PreferenceStore and replaces the list, then parseItems appends entries and the adapter redraws.
 * Offset advances by pageSize only when entries were added. Every path ends in onLoadFinished,
 * which gets true only in that case.
 */
package com.tallarex.huahualock.userdetail;

import android.text.TextUtils;
import android.widget.Toast;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

class NoticeLoadCallback implements org.xutils.common.Callback.CommonCallback<String> {

	final NoticeListView owner;
	final int pageSize;

	NoticeLoadCallback(NoticeListView owner, int pageSize) {
		this.owner = owner;
		this.pageSize = pageSize;
	}

	@Override
	public void onSuccess(String response) {
		if (TextUtils.isEmpty(response)) {
			Toast.makeText(
					owner.context,
					owner.context
							.getString(R.string.userdata_get_message_list_fail),
					Toast.LENGTH_SHORT).show();
			owner.onLoadFinished(false);
		} else {
			// The response is cached before it is parsed, so even text that fails to parse is
			// stored and is parsed again by refreshFromCache.
			if (owner.offset == 0) {
				PreferenceStore.getInstance().setUserSystemMsg(owner.context,
						response);
				owner.items.clear();
			}
			int count = owner.parseItems(response);
			owner.adapter.notifyDataSetChanged();
			if (count > 0) {
				owner.offset = owner.offset + pageSize;
				owner.onLoadFinished(true);
			} else {
				Toast.makeText(owner.context, R.string.nomore_content,
						Toast.LENGTH_SHORT).show();
				owner.onLoadFinished(false);
			}
		}
	}

	@Override
	public void onError(Throwable ex, boolean b) {
		owner.onLoadFinished(false);
	}

	@Override
	public void onFinished() {
	}

	@Override
	public void onCancelled(org.xutils.common.Callback.CancelledException requestError) {
		owner.onLoadFinished(false);
	}
}
