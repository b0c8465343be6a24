/*
 * Fills the photographer list when the page is attached to a window, but only while the adapter's
 * firstLoad flag is set. Any list cached in preferences is parsed and shown at once. A fresh
 * request then goes out from offset 0 with the current filters. PhotographerCallback clears the
 * flag when the first batch of items is loaded, and from then on attaches do nothing.
 */
package com.tallarex.huahualock.photographer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;

class AttachStateListener implements View.OnAttachStateChangeListener {
	final PhotographerView page;
	final Context context;

	AttachStateListener(PhotographerView page, Context context) {
		this.page = page;
		this.context = context;
	}

	@Override
	public void onViewAttachedToWindow(View view) {
		Log.e("ww_tag", PreferenceStore.getInstance().getPhotographerListInfo(context));
		if (page.adapter.firstLoad) {
			if (!TextUtils.isEmpty(PreferenceStore.getInstance().getPhotographerListInfo(context))) {
				try {
					JSONArray localJSONArray = new JSONArray(PreferenceStore.getInstance().getPhotographerListInfo(context));
					if (localJSONArray != null) {
						page.adapter.getDataLoader().replacePhotographers(localJSONArray);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// This runs even when parsing failed, so the list redraws with whatever the loader
				// already holds.
				page.adapter.notifyDataSetChanged();
			}
			// With no order chosen the request sorts by "level", the same default the adapter's
			// constructor uses.
			page.adapter.getDataLoader()
									.requestPhotographers((page.cityFilter != null) ? page.cityFilter.getCode() : null,
															(page.styleFilter != null) ? page.styleFilter.getCode()
																	: null,
															(page.orderFilter != null) ? page.orderFilter.getCode()
																	: "level",
															0,
															PreferenceStore.getInstance().getHhid(context));
		}
	}

	@Override
	public void onViewDetachedFromWindow(View view) {

	}
}
