/*
 * Handles a tap in the city list by looking up the city at that position in the view's current
 * list, passing it to the selection listener if one is set, and logging it.
 */
package com.tallarex.huahualock.photographer.util;

import android.util.Log;
import android.view.View;

class CityClickListener implements MenuAdapter.ItemClickListener {
	final CascadingMenuView menuView;

	CityClickListener(CascadingMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public void onItemClick(View view, int position) {
		Area area = menuView.cities.get(position);
		if (menuView.onSelectListener != null) {
			menuView.onSelectListener.onAreaSelected(area);
		}
		Log.e(CascadingMenuView.TAG, area.toString());
	}
}
