// Stand-in for the SlidingMenu library (not served): a plain ViewGroup that keeps a menu behind the activity's content and slides the content aside to show it (no drag gestures).
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * attachToActivity moves the activity's content into this view and puts this view in its place, so the
 * menu set with setMenu sits behind the content inside the decor view and Activity.findViewById finds its
 * views. toggle() slides the content aside by the view's width less the behind offset.
 */
public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int SLIDING_CONTENT = 1;

	private final FrameLayout behind;
	private final FrameLayout above;
	private int mode = LEFT;
	private int behindOffset;
	private boolean menuShowing;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behind.setVisibility(INVISIBLE);
	}

	public void setMode(int mode) {
		this.mode = mode;
		layoutBehind();
	}

	/**
	 * The touch mode, shadow and fade setters ignore their arguments, so there is no dragging,
	 * shadow or fade, whereas the library applies each of them.
	 */
	public void setTouchModeAbove(int touchModeAbove) {
	}

	public void setShadowWidthRes(int resId) {
	}

	public void setShadowDrawable(int resId) {
	}

	/** The width of content left in view while the menu shows. */
	public void setBehindOffset(int behindOffset) {
		this.behindOffset = behindOffset;
		layoutBehind();
	}

	public void setFadeDegree(float fadeDegree) {
	}

	public void setMenu(int layoutRes) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutRes, behind, true);
	}

	/**
	 * slideStyle is ignored and only the content is ever moved, as the library does for
	 * SLIDING_CONTENT; for SLIDING_WINDOW the library moves the whole window.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			above.addView(child);
		}
		content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	/**
	 * The content jumps at once, while the library's toggle scrolls it with an animation.
	 */
	public void toggle() {
		menuShowing = !menuShowing;
		behind.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
		float distance = Math.max(getWidth() - behindOffset, 0);
		above.setTranslationX(menuShowing ? (mode == LEFT ? distance : -distance) : 0);
	}

	private void layoutBehind() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				mode == LEFT ? Gravity.LEFT : Gravity.RIGHT);
		if (mode == LEFT) {
			params.rightMargin = behindOffset;
		} else {
			params.leftMargin = behindOffset;
		}
		behind.setLayoutParams(params);
	}
}
