/*
 * Handles a tap in the single-column menu by passing the area at that position in the view's list
 * to its selection listener, if one is set.
 */
package com.tallarex.huahualock.photographer.util;

import android.view.View;

class OneLayerItemClickListener implements MenuAdapter.ItemClickListener {
	final OneLayerMenuView menuView;
	
	OneLayerItemClickListener(OneLayerMenuView menuView) {
		this.menuView = menuView;
	}
	@Override
	public void onItemClick(View view, int position) {
		if (menuView.onSelectListener != null) {
			menuView.onSelectListener.onAreaSelected(menuView.areas.get(position));
		}
	}
}
