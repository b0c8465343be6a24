/*
 * LinearLayout that draws a divider drawable between visible children in either orientation,
 * reading the divider, showDividers and dividerPadding values from the given style. Measuring
 * reserves room for each divider by writing the divider's width or height into a child's leading
 * margin. Drawing then paints the drawable into that reserved gap before the children are drawn.
 * shouldDrawDividerBefore decides every placement, and only the middle flag is honoured, so
 * dividers sit only between children.
 */
package com.tallarex.huahualock.pictures.pictureclassify;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

class DividerLinearLayout extends LinearLayout {
	
	private static final int DIVIDER_NONE = 0;
	
	private static final int DIVIDER_BEGINNING = 0x01;
	
	/**
	 * Bit tested against showDividers; it matches the middle bit of the platform showDividers flag
	 * set.
	 */
	private static final int DIVIDER_MIDDLE = 0x02;

	/**
	 * Order matters: the constructor reads index 0 as the drawable, 1 as showDividers and 2 as
	 * dividerPadding.
	 */
	private static final int[] ATTRS = new int[]{android.R.attr.divider, android.R.attr.showDividers,  android.R.attr.dividerPadding};
	
	private Drawable divider;
	
	private int dividerWidth;
	
	private int dividerHeight;
	
	private int showDividers;
	
	private int dividerPadding;
	
	public DividerLinearLayout(Context context, int defStyle) {
		super(context);

		// With a null AttributeSet, only the defStyle attribute and the theme supply values;
		// missing ones fall back to the defaults passed to each getter.
		final TypedArray a = context.obtainStyledAttributes(null, ATTRS, defStyle, 0);
		setDividerDrawable(a.getDrawable(0));
		dividerPadding = a.getDimensionPixelSize(2, 0);
        showDividers = a.getInteger(1, DIVIDER_NONE);
        a.recycle();
	}

	@Override
	public void setDividerDrawable(Drawable divider) {
		// Passing the same drawable reference returns early and skips a needless relayout.
		if (divider == this.divider){
			return;
		}
		this.divider = divider;
		if (divider != null) {
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = divider.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
		// A ViewGroup only runs onDraw when will-not-draw is off, so drawing is enabled only while
		// a divider exists; requestLayout then re-measures with the new gap size.
		setWillNotDraw(divider == null);
		requestLayout();
	}
	
	@Override
	protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
		// The divider space is written into the child's own LayoutParams margins before measuring,
		// so the normal measure and layout pass treat it as ordinary margin.
		final int index = indexOfChild(child);
		final int orientation = getOrientation();
		
		final LayoutParams params = (LayoutParams) child.getLayoutParams();
        // Example: vertical children A, B and C with a divider height of 2 give B and C a
        // topMargin of 2, and A keeps its margin.
        if (shouldDrawDividerBefore(index)) {
        	if(orientation == VERTICAL){
        		params.topMargin = dividerHeight;
        	}else{
        		params.leftMargin = dividerWidth;
        	}
        }
        
        final int count = getChildCount();
        if (index == count - 1 && shouldDrawDividerBefore(count)) {
        	if(orientation == VERTICAL){
        		params.bottomMargin = dividerHeight;
        	}else{
        		params.rightMargin = dividerWidth;
        	}
        }
        
		super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (divider != null) {
			if(getOrientation() == VERTICAL){
				drawVerticalDividers(canvas);
			}else{
				drawHorizontalDividers(canvas);
			}
		}
		// Dividers are painted first; the children are drawn later in dispatchDraw, so they appear
		// above the dividers.
		super.onDraw(canvas);
	}
	
	private void drawVerticalDividers(Canvas canvas) {
		View child;
		final int count = getChildCount();
		for (int index = 0; index < count; index++) {
			child = getChildAt(index);
			if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
			if (shouldDrawDividerBefore(index)) {
				final LayoutParams params = (LayoutParams) child.getLayoutParams();
				// The child's top minus its topMargin is the start of the gap reserved during
				// measuring, which is where the divider goes.
				drawHorizontalDivider(canvas, child.getTop() - params.topMargin);
	        }
		}
		
		if (shouldDrawDividerBefore(count)) {
            child = getChildAt(count - 1);
            final int bottom;
            if (child == null) {
                bottom = getHeight() - getPaddingBottom() - dividerHeight;
            } else {
                bottom = child.getBottom();
            }
            drawHorizontalDivider(canvas, bottom);
        }
	}
	
	private void drawHorizontalDividers(Canvas canvas) {
		View child;
		final int count = getChildCount();
		for (int index = 0; index < count; index++) {
			child = getChildAt(index);
			if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
			if (shouldDrawDividerBefore(index)) {
				final LayoutParams params = (LayoutParams) child.getLayoutParams();
				drawVerticalDivider(canvas, child.getLeft() - params.leftMargin);
	        }
		}
		
		if (shouldDrawDividerBefore(count)) {
            child = getChildAt(count - 1);
            final int right;
            if (child == null) {
            	right = getWidth() - getPaddingRight() - dividerWidth;
            } else {
            	right = child.getRight();
            }
            drawVerticalDivider(canvas, right);
        }
	}
	
	private void drawHorizontalDivider(Canvas canvas, int top) {
        // Spans the content width, inset by dividerPadding on both sides, and is dividerHeight
        // tall starting at top.
        divider.setBounds(getPaddingLeft() + dividerPadding, top, getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
        divider.draw(canvas);
    }

    private void drawVerticalDivider(Canvas canvas, int left) {
        // Spans the content height, inset by dividerPadding at top and bottom, and is dividerWidth
        // wide starting at left.
        divider.setBounds(left, getPaddingTop() + dividerPadding, left + dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }
    
    private boolean shouldDrawDividerBefore(int index) {
        // Index 0 and the child count both return false, so no divider is placed before the first
        // child or after the last.
        if (index == 0 || index == getChildCount()) {
        	return false;
        }
        if((showDividers & DIVIDER_MIDDLE) == 0){
        	return false;
        }
        // Walks backwards, so a divider goes before a child only if some earlier child is not
        // GONE; with A GONE and B visible, index 1 returns false and nothing precedes B.
        for (int idx = index - 1; idx >= 0; idx--) {
            if (getChildAt(idx).getVisibility() != View.GONE) {
                return true;
            }
        }
        return false;
    }
}
