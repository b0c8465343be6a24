/*
 * Handles a tap in the province list by clearing the old city list, loading that province's cities
 * from the database and handing them to the city adapter with position 0 selected.
 */
package com.tallarex.huahualock.photographer.util;

import android.util.Log;
import android.view.View;

class ProvinceClickListener implements MenuAdapter.ItemClickListener {
	final CascadingMenuView menuView;

	ProvinceClickListener(CascadingMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public void onItemClick(View view, int position) {
		if (menuView.cities != null) {
			menuView.cities.clear();
		}
		menuView.cities = menuView.loadCities(menuView.provinces.get(position).getCode());
		if (menuView.cities != null) {
			Log.i("wer", "" + menuView.cities.size());
		}
		menuView.cityAdapter.notifyDataSetChanged();
		menuView.cityAdapter.setItems(0, menuView.cities);
	}
}
