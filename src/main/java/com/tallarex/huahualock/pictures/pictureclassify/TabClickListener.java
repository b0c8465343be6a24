/*
 * Tab click handler for TabPageIndicator: it switches the pager to the clicked tab's position,
 * notifies the reselect listener when that tab was already current, and scrolls the tab strip to
 * it.
 */
package com.tallarex.huahualock.pictures.pictureclassify;

import android.view.View;

class TabClickListener implements View.OnClickListener{
	final TabPageIndicator indicator;
	
	TabClickListener(final TabPageIndicator indicator){
		this.indicator = indicator;
	}

	@Override
	public void onClick(View v) {
		final TabPageIndicator.TabView tabView = (TabPageIndicator.TabView) v;
		final int oldPosition = indicator.viewPager.getCurrentItem();
		final int newPosition = tabView.getPosition();
		indicator.viewPager.setCurrentItem(newPosition);
		// oldPosition was read before setCurrentItem, so equal positions mean the clicked tab was
		// already selected.
		if (oldPosition == newPosition && indicator.tabReselectedListener != null) {
			indicator.tabReselectedListener.onTabReselected(newPosition);
		}
		indicator.scrollToTab(indicator.getContext(), newPosition);
	}
}
