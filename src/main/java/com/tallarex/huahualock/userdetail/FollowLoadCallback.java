/*
 * Handles one page of the follow list for ActivityFollow. A non-empty response is parsed by
 * parseFollows into the owner's items, the adapter redraws, and offset moves on by pageSize. The
 * refresh spinner and the loading flag are then reset. On error or cancellation only the spinner
 * and the flag are reset. An empty response shows a toast and clears loading but leaves the
 * refresh animation running.
 */
package com.tallarex.huahualock.userdetail;

import android.text.TextUtils;
import android.widget.Toast;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

class FollowLoadCallback implements org.xutils.common.Callback.CommonCallback<String> {

	final ActivityFollow owner;
	final int pageSize;

	FollowLoadCallback(ActivityFollow owner, int pageSize) {
		this.owner = owner;
		this.pageSize = pageSize;
	}

	@Override
	public void onSuccess(String response) {
		if (TextUtils.isEmpty(response)) {
			Toast.makeText(
					owner.context,
					owner.context
							.getString(R.string.userdata_get_follow_list_fail),
					Toast.LENGTH_SHORT).show();
			owner.loading = false;
		} else {
			if (owner.offset == 0) {
				// The raw first page is saved in PreferenceStore only when userId is zero or less,
				// and the same condition guards both follow-count updates below.
				if (owner.userId <= 0) {
					PreferenceStore.getInstance().setUserFollow(
							owner.context, response);
				}
				owner.items.clear();
			}
			// parseFollows returns how many entries it appended, so zero means the end was
			// reached. In that case the stored count is set to the exact list size.
			if (owner.parseFollows(response) == 0) {
				Toast.makeText(owner.context, R.string.nomore_content,
						Toast.LENGTH_SHORT).show();
				if (owner.userId <= 0) {
					PreferenceStore.getInstance().setFollowNum(owner.context,
							owner.items.size());
				}
			} else {
				if (PreferenceStore.getInstance().getFollowNum(owner.context) < owner.items
						.size() && owner.userId <= 0) {
					PreferenceStore.getInstance().setFollowNum(owner.context,
							owner.items.size());
				}
			}
			owner.adapter.notifyDataSetChanged();
			// Offset advances even when the page added nothing.
			owner.offset = owner.offset + pageSize;
			owner.listView.onRefreshComplete();
			owner.loading = false;
		}
	}

	@Override
	public void onError(Throwable ex, boolean b) {
		owner.listView.onRefreshComplete();
		owner.loading = false;
	}

	@Override
	public void onFinished() {
	}

	@Override
	public void onCancelled(org.xutils.common.Callback.CancelledException requestError) {
		owner.listView.onRefreshComplete();
		owner.loading = false;
	}
}
