/*
 * Turns system UI visibility changes into the HoneycombFullScreenHelper's state. If any
 * listenerMask bit is set, the bars count as hidden; otherwise hiddenFlags are reapplied. Before
 * Jelly Bean it also hides or shows the action bar and sets or clears the window's
 * FLAG_FULLSCREEN. The owner's listener is notified before visible2 is updated.
 */
package com.tallarex.huahualock.login.util;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

class SystemUiVisibilityListener implements
		View.OnSystemUiVisibilityChangeListener {

	final HoneycombFullScreenHelper owner;

	SystemUiVisibilityListener(HoneycombFullScreenHelper honeycombhelp) {
		owner = honeycombhelp;
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		// Example: with listenerMask holding LOW_PROFILE and HIDE_NAVIGATION, a report carrying
		// only HIDE_NAVIGATION counts as hidden, and a report of 0 counts as visible.
		if ((owner.listenerMask & visibility) != 0) { // bars are hidden
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				// Hide action bar on pre-Jelly Bean
				owner.activity.getActionBar().hide();
				owner.activity.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}

			owner.listener.onVisibilityChanged(false);
			owner.visible2 = false;
		} else {
			// Reapplies the same bits show() sets once the system reports the bars back.
			owner.view.setSystemUiVisibility(owner.hiddenFlags);

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				// Show action bar again on
				// pre-Jelly Bean
				owner.activity.getActionBar().show();
				owner.activity.getWindow().setFlags(0,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}

			owner.listener.onVisibilityChanged(true);
			owner.visible2 = true;
		}
	}
}
