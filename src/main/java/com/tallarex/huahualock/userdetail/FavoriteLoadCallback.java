/*
 * Handles a favourite-id response for ActivityFavorite. A non-empty response is parsed into
 * FavoriteItem entries, which are appended to the owner's items and passed to fetchDetails, and
 * the favourite count in PreferenceStore is updated. An empty response, an error or a cancellation
 * calls onLoadComplete without touching the list.
 */
package com.tallarex.huahualock.userdetail;

import android.text.TextUtils;
import android.widget.Toast;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

import java.util.List;

class FavoriteLoadCallback implements org.xutils.common.Callback.CommonCallback<String> {

	final ActivityFavorite owner;

	FavoriteLoadCallback(ActivityFavorite owner) {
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
			// Offset 0 marks a first page, so earlier entries are dropped before the new ones are
			// added.
			if (owner.offset == 0) {
				owner.items.clear();
			}
			List<FavoriteItem> fetchIds = owner.parseFavoriteIds(response);
			if (fetchIds.size() > 0) {
				owner.items.addAll(fetchIds);
				owner.fetchDetails(fetchIds);
				// The stored count only grows here. With 12 stored and 15 items it becomes 15;
				// with 20 stored it stays 20.
				if (PreferenceStore.getInstance().getFavNum(
						owner.context) < owner.items.size()) {
					PreferenceStore.getInstance().setFavNum(
							owner.context, owner.items.size());
				}
			} else {
				Toast.makeText(
						owner.context,
						owner.context
								.getString(R.string.userdata_get_favorite_nomore),
						Toast.LENGTH_SHORT).show();
				// An empty page means the end of the list, so the stored count is set to the exact
				// list size even if that is smaller.
				owner.onLoadComplete();
				PreferenceStore.getInstance().setFavNum(owner.context,
						owner.items.size());
			}
			// When the list is empty, the cached favourite JSON is cleared as well.
			if (owner.items.size() == 0) {
				PreferenceStore.getInstance().setUserFavorite(owner.context, "");
			}
		}
	}

	@Override
	public void onError(Throwable ex, boolean b) {
		owner.onLoadComplete();
	}

	@Override
	public void onFinished() {
	}

	@Override
	public void onCancelled(org.xutils.common.Callback.CancelledException requestError) {
		owner.onLoadComplete();
	}
}
