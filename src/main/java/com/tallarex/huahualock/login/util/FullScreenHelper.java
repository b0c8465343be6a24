/*
 * Chooses and drives a full-screen controller for an activity's view. create() returns
 * HoneycombFullScreenHelper on API 11 and above, otherwise LegacyFullScreenHelper. Both share the
 * activity, view, option bits and listener held here. Callers call install() once, then hide(),
 * show() or toggle(), which branches on isVisible(). Subclasses report changes through the
 * listener, which setListener keeps non-null by substituting a do-nothing listener.
 */
package com.tallarex.huahualock.login.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public abstract class FullScreenHelper {

	private static VisibilityListener NO_OP_LISTENER = new NoOpVisibilityListener();

	// Option bits passed to create()
	public static final int FLAG_FULLSCREEN = 1;
	public static final int FLAG_HIDE_NAVIGATION = 1 << 1;
	/**
	 * FLAG_IMMERSIVE also contains the FLAG_HIDE_NAVIGATION bit, giving 6. A test like (flags &
	 * FLAG_IMMERSIVE) != 0 is therefore also true when only FLAG_HIDE_NAVIGATION (2) is set.
	 */
	public static final int FLAG_IMMERSIVE = FLAG_HIDE_NAVIGATION | 1 << 2;

	protected Activity activity;
	protected View view;
	protected int flags;
	/**
	 * Never null: it starts as the shared no-op listener and setListener replaces null with it, so
	 * subclasses call it without checks.
	 */
	protected VisibilityListener listener = NO_OP_LISTENER;

	protected FullScreenHelper(Activity activity, View view, int flags) {
		this.activity = activity;
		this.view = view;
		this.flags = flags;
	}
	
	public static FullScreenHelper create(Activity activity, View view, int flags) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			return new HoneycombFullScreenHelper(activity, view, flags);
		else
			return new LegacyFullScreenHelper(activity, view, flags);
	}

	public abstract void install();

	public abstract boolean isVisible();

	public abstract void hide();

	public abstract void show();

	public void toggle() {
		if (isVisible())
			hide();
		else
			show();
	}

	public void setListener(VisibilityListener listener) {
		this.listener = (listener != null) ? listener : NO_OP_LISTENER;
	}

	/**
	 * Listens for visibility changes to full screen mode.
	 */
	public interface VisibilityListener {

		/**
		 * Called when the visibility of bars (system and app) changes.
		 * 
		 * @param visible
		 *            True if the status bar and nav bar are visible.
		 */
		public void onVisibilityChanged(boolean visible);

	}

}
