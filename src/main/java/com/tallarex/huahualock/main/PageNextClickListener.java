/*
 * Moves MainActivity's clipPager to the next page on click while the current index is below 10, so
 * index 10 is the furthest it reaches.
 */
package com.tallarex.huahualock.main;

import android.view.View;

class PageNextClickListener implements View.OnClickListener {
	final MainActivity activity;

	PageNextClickListener(MainActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.clipPager.getCurrentItem() < 10)
			this.activity.clipPager.setCurrentItem(this.activity.clipPager
					.getCurrentItem() + 1);
	}

}
