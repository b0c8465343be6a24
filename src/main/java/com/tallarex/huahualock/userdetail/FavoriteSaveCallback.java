package com.tallarex.huahualock.userdetail;

import android.text.TextUtils;
import android.widget.Toast;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

/**
 * Handles the details response for fetched favorites. Offset advances by pageSize only here, and
 * the ids are stored only when offset is 0.
 */
class FavoriteSaveCallback implements b.b.b.a_2.e<String> {

	final ActivityFavorite owner;

	FavoriteSaveCallback(ActivityFavorite owner) {
		this.owner = owner;
	}

	@Override
	public void a(String response) {
		if (TextUtils.isEmpty(response)) {
			owner.onLoadComplete();
			Toast.makeText(
					owner.context,
					owner.context
							.getString(R.string.userdata_get_favorite_list_fail),
					Toast.LENGTH_SHORT).show();
		} else {
			owner.parseDetails(response);
			if (owner.offset == 0) {
				PreferenceStore.getInstance().setFavoriteIds(owner.context,
						owner.toJsonString(owner.items));
			}
			owner.adapter.notifyDataSetChanged();
			owner.offset = owner.offset + owner.pageSize;
			owner.onLoadComplete();
		}
	}

	@Override
	public void a(Throwable ex, boolean b) {
		owner.onLoadComplete();
	}

	/**
	 * Unlike the other callbacks, this no-argument callback also ends the load.
	 */
	@Override
	public void a() {
		owner.onLoadComplete();
	}

	@Override
	public void a(b.b.b.a_2.d requestError) {
		owner.onLoadComplete();
	}
}
