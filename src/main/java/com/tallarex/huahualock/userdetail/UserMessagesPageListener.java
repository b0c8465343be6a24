/*
 * Reacts to page changes in ActivityUserMessages. The page index plus 2 is passed to selectTab and
 * stored as currentTab, and the list on that page is reloaded: page 0 is comments, page 1 praise
 * and page 2 system messages.
 */
package com.tallarex.huahualock.userdetail;

import android.support.v4.view.ViewPager;

class UserMessagesPageListener implements ViewPager.OnPageChangeListener {

	final ActivityUserMessages owner;

	UserMessagesPageListener(ActivityUserMessages owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Tab numbers run 2 higher than page indices, so page 1 selects tab 3.
		owner.selectTab(arg0 + 2);
		owner.currentTab = arg0 + 2;
		if (arg0 == 1) {
			owner.praisedPage.refreshFromCache();
		} else if (arg0 == 2) {
			owner.systemPage.refreshFromCache();
		} else if (arg0 == 0) {
			owner.commentPage.refresh();
		}
	}
}
