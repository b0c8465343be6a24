/*
 * Handles the favourite-details response for ActivityFavorite. parseDetails fills the owner's
 * items, and the first page is cached as JSON in PreferenceStore. The adapter then redraws and
 * offset moves on by pageSize. Every outcome, including onFinished, calls onLoadComplete.
 */
package com.tallarex.huahualock.userdetail;

import android.text.TextUtils;
import android.widget.Toast;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

class FavoriteSaveCallback implements org.xutils.common.Callback.CommonCallback<String> {

	final ActivityFavorite owner;

	FavoriteSaveCallback(ActivityFavorite owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String response) {
		if (TextUtils.isEmpty(response)) {
			owner.onLoadComplete();
			Toast.makeText(
					owner.context,
					owner.context
							.getString(R.string.userdata_get_favorite_list_fail),
					Toast.LENGTH_SHORT).show();
		} else {
			owner.parseDetails(response);
			// Only the page at offset 0 is cached, so the stored copy holds the start of the list.
			if (owner.offset == 0) {
				PreferenceStore.getInstance().setUserFavorite(owner.context,
						owner.toJsonString(owner.items));
			}
			owner.adapter.notifyDataSetChanged();
			// For example, offset 0 with pageSize 10 becomes 10, so the next request starts at the
			// eleventh entry.
			owner.offset = owner.offset + owner.pageSize;
			owner.onLoadComplete();
		}
	}

	@Override
	public void onError(Throwable ex, boolean b) {
		owner.onLoadComplete();
	}

	@Override
	public void onFinished() {
		owner.onLoadComplete();
	}

	@Override
	public void onCancelled(org.xutils.common.Callback.CancelledException requestError) {
		owner.onLoadComplete();
	}
}
