/*
 * A ViewDragHelper tracks drags on the wrapped content that begin at the left edge; on release the
 * content either settles back to 0 or slides to the full width. computeScroll animates the slide
 * and keeps redrawing while the helper settles. Once the slide stops with finishing set, it
 * finishes the activity. attachToActivity must run before any drag or scrollToFinish, since both
 * need contentView and activity.
 */
package com.tallarex.huahualock.weather;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the activity's content; dragging it from the left edge past a third of the width, or
 * scrollToFinish, slides it out and finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    private static final float FINISH_FRACTION = 1f / 3f;
    private Activity activity;
    private View contentView;
    private ViewDragHelper dragHelper;
    private boolean enableGesture = true;
    /**
     * True while a slide-out is under way. scrollToFinish or a release past the threshold sets it;
     * a release short of the threshold clears it.
     */
    private boolean finishing;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Moves the decor view's first child into this layout and puts this layout in its place.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // An opaque background keeps a transparent window from showing through the content before
        // it moves.
        decorChild.setBackgroundColor(Color.WHITE);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void scrollToFinish() {
        // Ignored before attachment and while a slide-out is running, so repeated calls start only
        // one animation.
        if (contentView == null || finishing) {
            return;
        }
        finishing = true;
        dragHelper.smoothSlideViewTo(contentView, getWidth(), contentView.getTop());
        invalidate();
        // A layout not yet measured has width 0 and nothing to slide, so the activity finishes at
        // once.
        if (getWidth() == 0) {
            activity.finish();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return false;
        }
        // The helper decides from the event stream whether an edge drag has begun; until then,
        // events go on to the children.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Consumes every event so the rest of the gesture keeps coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the animation by one step and returns true while the view is
        // still moving.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        } else if (finishing && !activity.isFinishing()) {
            activity.finish();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the wrapped content can be captured, and only when the pointer went down at the
            // left edge.
            return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps left within 0..width, so the content never moves past the left edge or beyond
            // the right one.
            return Math.min(getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // On a layout 720 px wide the threshold is 240: released at 300 the content slides out
            // and the activity finishes, released at 200 it settles back to 0. Velocity plays no
            // part.
            finishing = releasedChild.getLeft() > getWidth() * FINISH_FRACTION;
            dragHelper.settleCapturedViewAt(finishing ? getWidth() : 0, 0);
            invalidate();
        }
    }
}
