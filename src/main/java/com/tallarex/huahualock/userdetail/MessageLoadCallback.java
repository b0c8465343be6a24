/*
 * Handles a page of comment messages for CommentPage. At offset 0 the raw response is cached in
 * PreferenceStore and the list is cleared. parseMessages then appends entries and the adapter
 * redraws. Every path reports to onRequestFinished, passing true only when entries were added.
 */
package com.tallarex.huahualock.userdetail;

import android.text.TextUtils;
import android.widget.Toast;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

class MessageLoadCallback implements org.xutils.common.Callback.CommonCallback<String> {

	final CommentPage owner;
	final int pageSize;

	MessageLoadCallback(CommentPage owner, int pageSize) {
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
			owner.onRequestFinished(false);
		} else {
			if (owner.offset == 0) {
				PreferenceStore.getInstance().setUserCommentMe(owner.context,
						response);
				owner.messages.clear();
			}
			int count = owner.parseMessages(response);
			owner.adapter.notifyDataSetChanged();
			// For example, offset 10 with pageSize 10 and 3 parsed entries gives offset 20. Zero
			// entries leave offset at 10 and show the no-more toast.
			if (count > 0) {
				owner.offset = owner.offset + pageSize;
				owner.onRequestFinished(true);
			} else {
				Toast.makeText(owner.context, R.string.nomore_content,
						Toast.LENGTH_SHORT).show();
				owner.onRequestFinished(false);
			}
		}
	}

	@Override
	public void onError(Throwable ex, boolean b) {
		owner.onRequestFinished(false);
	}

	@Override
	public void onFinished() {
	}

	@Override
	public void onCancelled(org.xutils.common.Callback.CancelledException requestError) {
		owner.onRequestFinished(false);
	}
}
