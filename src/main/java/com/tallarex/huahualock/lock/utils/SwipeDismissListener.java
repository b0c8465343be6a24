/*
 * Touch listener for a ListView that lets one row at a time be dragged sideways and dismissed.
 * Down picks the row under the finger and starts a VelocityTracker if callback.canDismiss allows
 * it; move decides when the gesture becomes a swipe, then shifts and fades the row; up or cancel
 * either animates the row out and reports it, or animates it back. reset then clears the
 * per-gesture state, and a non-null velocityTracker marks a gesture that is being tracked.
 */
package com.tallarex.huahualock.lock.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 列表项左右滑动删除。设为ListView的OnTouchListener；滑过项宽一半或快速甩出时，
 * 该项滑出屏幕并通过SwipeDismissCallback.onDismiss报告其位置。
 * 列表滚动时(makeScrollListener)不识别滑动。
 */
public class SwipeDismissListener implements View.OnTouchListener {

	public interface SwipeDismissCallback {
		boolean canDismiss(int position);

		void onDismiss(ListView listView, int[] reverseSortedPositions);
	}

	private final ListView listView;
	private final SwipeDismissCallback callback;
	private final int slop;
	private final int minFlingVelocity;
	private final int maxFlingVelocity;
	private final long animationTime;

	private float downX;
	private float downY;
	private boolean swiping;
	private int swipingSlop;
	private VelocityTracker velocityTracker;
	private int downPosition = ListView.INVALID_POSITION;
	private View downView;
	private boolean paused;
	/**
	 * Starts at 1 so the first touch reads the list width; it is read again while it stays below
	 * 2, for example when the list has no width yet.
	 */
	private int viewWidth = 1;

	public SwipeDismissListener(ListView listView, SwipeDismissCallback callback) {
		ViewConfiguration vc = ViewConfiguration.get(listView.getContext());
		this.slop = vc.getScaledTouchSlop();
		// The platform minimum is multiplied by 16, so only much faster flings count as
		// dismissals.
		this.minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
		this.maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
		this.animationTime = listView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
		this.listView = listView;
		this.callback = callback;
	}

	public void setEnabled(boolean enabled) {
		paused = !enabled;
	}

	/**
	 * 列表滚动期间暂停滑动删除
	 */
	public AbsListView.OnScrollListener makeScrollListener() {
		return new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
				// Touch scrolling pauses swipes, and the idle and fling states enable them again.
				setEnabled(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
			}

			@Override
			public void onScroll(AbsListView absListView, int first, int visible, int total) {
			}
		};
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (viewWidth < 2) {
			viewWidth = listView.getWidth();
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: {
				// While paused, a down starts no tracking, so the rest of the gesture is also
				// ignored because velocityTracker stays null.
				if (paused) {
					return false;
				}
				// Hit testing uses coordinates relative to the list, while the later deltas use
				// raw screen coordinates.
				downView = childAt((int) event.getX(), (int) event.getY());
				if (downView != null) {
					downX = event.getRawX();
					downY = event.getRawY();
					downPosition = listView.getPositionForView(downView);
					// A row the callback refuses, or a position that cannot be found, clears
					// downView so no swipe can start.
					if (downPosition != ListView.INVALID_POSITION && callback.canDismiss(downPosition)) {
						velocityTracker = VelocityTracker.obtain();
						velocityTracker.addMovement(event);
					} else {
						downView = null;
					}
				}
				// Down is always passed on so the list still handles taps and scrolling until a
				// swipe is recognized.
				return false;
			}
			case MotionEvent.ACTION_CANCEL: {
				if (velocityTracker == null) {
					break;
				}
				// A row that was dragged springs back to its place, fully opaque.
				if (downView != null && swiping) {
					downView.animate().translationX(0).alpha(1).setDuration(animationTime).setListener(null);
				}
				reset();
				break;
			}
			case MotionEvent.ACTION_UP: {
				if (velocityTracker == null) {
					break;
				}
				float deltaX = event.getRawX() - downX;
				velocityTracker.addMovement(event);
				velocityTracker.computeCurrentVelocity(1000);
				float velocityX = velocityTracker.getXVelocity();
				float absVelocityX = Math.abs(velocityX);
				float absVelocityY = Math.abs(velocityTracker.getYVelocity());
				boolean dismiss = false;
				boolean dismissRight = false;
				// Distance rule: moving more than half the list width, that is over 540 on a
				// 1080-wide list, dismisses the row toward the drag direction.
				if (Math.abs(deltaX) > viewWidth / 2 && swiping) {
					dismiss = true;
					dismissRight = deltaX > 0;
				} else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
						&& absVelocityY < absVelocityX && swiping) {
					// 甩动方向须与滑动方向一致
					dismiss = (velocityX < 0) == (deltaX < 0);
					// Follows the fling velocity; when the fling opposes the drag, dismiss is
					// already false.
					dismissRight = velocityTracker.getXVelocity() > 0;
				}
				if (dismiss && downPosition != ListView.INVALID_POSITION) {
					// Copied into finals because reset below clears the fields before the
					// animation ends.
					final View dismissView = downView;
					final int dismissPosition = downPosition;
					// The row slides a full list width off the side it moved toward while fading
					// to transparent.
					dismissView.animate().translationX(dismissRight ? viewWidth : -viewWidth).alpha(0)
							.setDuration(animationTime).withEndAction(new Runnable() {
								@Override
								public void run() {
									callback.onDismiss(listView, new int[] { dismissPosition });
									// 列表项会被复用，复位位移与透明度
									dismissView.setTranslationX(0);
									dismissView.setAlpha(1);
								}
							});
				} else if (downView != null) {
					downView.animate().translationX(0).alpha(1).setDuration(animationTime).setListener(null);
				}
				reset();
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (velocityTracker == null || paused) {
					break;
				}
				velocityTracker.addMovement(event);
				float deltaX = event.getRawX() - downX;
				float deltaY = event.getRawY() - downY;
				// A swipe starts once horizontal travel passes the touch slop and vertical travel
				// is under half of it; with a slop of 24, dx 30 with dy 10 qualifies, but dx 30
				// with dy 16 does not.
				if (Math.abs(deltaX) > slop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
					swiping = true;
					// Subtracting the slop makes the row start from zero offset when the swipe is
					// recognized, instead of jumping by the slop.
					swipingSlop = deltaX > 0 ? slop : -slop;
					// Keeps the list and its parents from taking over the gesture as a scroll.
					listView.requestDisallowInterceptTouchEvent(true);
					// 取消列表自身对这次按下的处理(点击、高亮)
					MotionEvent cancelEvent = MotionEvent.obtain(event);
					cancelEvent.setAction(MotionEvent.ACTION_CANCEL
							| (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
					listView.onTouchEvent(cancelEvent);
					cancelEvent.recycle();
				}
				if (swiping) {
					// Alpha falls linearly to 0 at half the width; on a 1080-wide list, a
					// 270-pixel drag gives 0.5.
					downView.setTranslationX(deltaX - swipingSlop);
					downView.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / viewWidth)));
					// Consuming the move keeps the list from scrolling while a row is being
					// swiped.
					return true;
				}
				break;
			}
		}
		return false;
	}

	/**
	 * 按下点所在的列表子项
	 */
	private View childAt(int x, int y) {
		// Compares against each visible child's hit rect in list coordinates and returns null when
		// no child contains the point, for example below the last row.
		Rect rect = new Rect();
		for (int i = 0; i < listView.getChildCount(); i++) {
			View child = listView.getChildAt(i);
			child.getHitRect(rect);
			if (rect.contains(x, y)) {
				return child;
			}
		}
		return null;
	}

	private void reset() {
		if (velocityTracker != null) {
			// Recycled back to the pool; the reference is nulled because a recycled tracker must
			// not be used again.
			velocityTracker.recycle();
		}
		velocityTracker = null;
		downX = 0;
		downY = 0;
		downView = null;
		downPosition = ListView.INVALID_POSITION;
		swiping = false;
	}
}
