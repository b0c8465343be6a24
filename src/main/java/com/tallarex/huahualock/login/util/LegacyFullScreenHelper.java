/*
 * Fallback full-screen control using window flags on the activity. hide() and show() set or clear
 * FLAG_FULLSCREEN when FLAG_HIDE_NAVIGATION was requested, then notify the listener and record the
 * state in visible. Unlike the Honeycomb subclass, the state changes before the call returns.
 */
package com.tallarex.huahualock.login.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class LegacyFullScreenHelper extends FullScreenHelper {

	private boolean visible = true;

	protected LegacyFullScreenHelper(Activity activity, View view, int flags) {
		super(activity, view, flags);
	}

	@Override
	public void install() {
		// Layout-in-screen and no-limits are requested only when the FLAG_FULLSCREEN option bit is
		// absent; with it, install() does nothing.
		if ((this.flags & FLAG_FULLSCREEN) == 0)
			activity.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
							| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
					WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
							| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void hide() {
		if ((this.flags & FLAG_HIDE_NAVIGATION) != 0)
			activity.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The listener runs before visible is updated, so a listener that calls isVisible() still
		// sees the previous value.
		listener.onVisibilityChanged(false);
		visible = false;
	}

	@Override
	public void show() {
		if ((this.flags & FLAG_HIDE_NAVIGATION) != 0)
			activity.getWindow().setFlags(0,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		listener.onVisibilityChanged(true);
		visible = true;
	}

}
