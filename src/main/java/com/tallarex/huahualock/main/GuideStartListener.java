/*
 * On click, calls showGuide on the layout's context, which must be a LauncherActivity, or the cast
 * throws.
 */
package com.tallarex.huahualock.main;

import android.view.View;

class GuideStartListener implements View.OnClickListener {
	final GuideLayout guideLayout;
	GuideStartListener(GuideLayout guideLayout) {
		this.guideLayout = guideLayout;
	}

	@Override
	public void onClick(View v) {
		((LauncherActivity)guideLayout.context).showGuide();
	}
}
