/*
 * Shared click handler for MenuAdapter rows: it reads the row position from the view tag set in
 * getView, marks that row selected, then passes the click to the adapter's item callback.
 */
package com.tallarex.huahualock.photographer.util;

import android.view.View;

class AdapterClickListener implements View.OnClickListener {
	final MenuAdapter adapter;

	AdapterClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		adapter.selectedPosition = ((Integer) view.getTag()).intValue();
		adapter.setSelected(adapter.selectedPosition);
		if (adapter.clickCallback != null) {
			adapter.clickCallback.onItemClick(view, adapter.selectedPosition);
		}
	}
}
