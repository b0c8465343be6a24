/*
 * Drives full screen on API 11 and above through the view's system UI visibility bits instead of
 * window flags. The constructor derives two bit sets and a mask from the option bits, and hide()
 * and show() apply one set each. The SystemUiVisibilityListener registered by install() updates
 * visible2 and notifies the listener when the system reports a change. isVisible() therefore
 * reflects the last reported state, not the last call.
 */
package com.tallarex.huahualock.login.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class HoneycombFullScreenHelper extends LegacyFullScreenHelper {

	boolean visible2 = true;
	private View.OnSystemUiVisibilityChangeListener systemUiListener = new SystemUiVisibilityListener(
			this);
	/**
	 * Bits applied by show(); this set, shownFlags and listenerMask are fixed once the constructor
	 * ends. Example: with only FLAG_HIDE_NAVIGATION (2) set, both constructor tests pass, because
	 * the immersive test also checks bit 2.
	 */
	int hiddenFlags = 0;
	private int shownFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
	/**
	 * A reported visibility containing any of these bits counts as bars hidden in
	 * SystemUiVisibilityListener.
	 */
	int listenerMask = View.SYSTEM_UI_FLAG_LOW_PROFILE;

	protected HoneycombFullScreenHelper(Activity activity, View view, int flags) {
		super(activity, view, flags);
		if ((this.flags & FLAG_HIDE_NAVIGATION) != 0) {
			hiddenFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			shownFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
		}
		if ((this.flags & FLAG_IMMERSIVE) != 0) {
			hiddenFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
			shownFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			listenerMask |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		}
	}

	@Override
	public void install() {
		// Until this runs, visible2 never changes, since only the registered listener writes it.
		view.setOnSystemUiVisibilityChangeListener(systemUiListener);
	}

	@Override
	public void hide() {
		// Applies shownFlags, the set carrying the FULLSCREEN and HIDE_NAVIGATION bits; visible2
		// waits for the system callback.
		view.setSystemUiVisibility(shownFlags);
	}

	@Override
	public void show() {
		// Applies hiddenFlags, which hold only layout bits, so the bars return while the layout
		// bits stay.
		view.setSystemUiVisibility(hiddenFlags);
	}

	@Override
	public boolean isVisible() {
		return visible2;
	}

}
