/*
 * ListView that draws one extra header view over its rows and lets the adapter decide, from the
 * first visible position, whether the header is hidden, shown at the top, or pushed up while
 * fading. The header is measured in onMeasure and placed in onLayout, which then calls
 * configureHeaderView. It is drawn in dispatchDraw after the rows so it stays on top. setAdapter
 * requires the adapter to implement PinnedHeaderAdapter, because it casts it.
 */
package com.tallarex.huahualock.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {
	private static final int MAX_ALPHA = 255;
	private PinnedHeaderAdapter headerAdapter;
	private View pinnedHeaderView;
	private int headerWidth;
	private int headerHeight;
	/**
	 * Set only by configureHeaderView; dispatchDraw draws the header only while this is true.
	 */
	private boolean headerVisible;

	/** 列表的adapter需实现此接口,用于配置组头 */
	public interface PinnedHeaderAdapter {

		static final int PINNED_HIDDEN = 0;
		static final int PINNED_VISIBLE = 1;
		static final int PINNED_PUSHED_UP = 2;

		int getPinnedHeaderState(int position);

		void configurePinnedHeader(View v, int position, int alpha);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs,int defStyle) {
		super(context,attrs, defStyle);
	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (pinnedHeaderView != null) {
			// 这表达每次显示组头的高宽
			pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
			// 根据第一个可见的索引来更新组头.
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	/** ListView drawChild调用 */

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// 只有显示的时候显示,并drawChild
		if (headerVisible) {
			drawChild(canvas, pinnedHeaderView, getDrawingTime());
		}
	}

	/**设置组头,这里是TextView */
	public void setPinnedHeaderView(View view) {
		pinnedHeaderView = view;
		// 关闭边缘渐隐效果
		if (pinnedHeaderView != null) {
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// An adapter without PinnedHeaderAdapter throws ClassCastException here, and
		// configureHeaderView depends on this field being set.
		headerAdapter = (PinnedHeaderAdapter) adapter;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 1.以视图作为参数
		// 2.widthMeasureSpec
		// 3.heightMeasureSpec
		if (pinnedHeaderView != null) {
			measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = pinnedHeaderView.getMeasuredWidth();
			headerHeight = pinnedHeaderView.getMeasuredHeight();
		}
	}

	/**
	 * 配置头视图
	 * @param position listView第一个可见项的位置
	 */
	public void configureHeaderView(int position) {
		if (pinnedHeaderView == null) {
			return;
		}

		// getPinnedHeaderState()判断可见状态
		int state = headerAdapter.getPinnedHeaderState(position);
		// A state outside the three constants matches no case and leaves headerVisible as it was.
		switch (state) {
		case PinnedHeaderAdapter.PINNED_HIDDEN:
			headerVisible = false;
			break;


		case PinnedHeaderAdapter.PINNED_VISIBLE:
			// 重写配置的头布局类和重写的方法
			headerAdapter.configurePinnedHeader(pinnedHeaderView, position,
					MAX_ALPHA);

			// 如果没呈现则强制layout
			if (pinnedHeaderView.getTop() != 0) {
				pinnedHeaderView.layout(0, 0, headerWidth, headerHeight);
			}
			headerVisible = true;
			break;


		case PinnedHeaderAdapter.PINNED_PUSHED_UP:
			// Child 0 is the first visible row, so at least one row must be laid out when this
			// state is reported.
			View firstView = getChildAt(0);
			int bottom = firstView.getBottom();
			// 获得组头的高度
			int headerHeight = pinnedHeaderView.getHeight();
			// 当滑动的时候处理组头的view 
			int y;
			// Example: a header height of 60 and a first-row bottom of 20 give y = -40 and alpha =
			// (60 - 40) * 255 / 60 = 85, so the header slides up 40 pixels and fades. At bottom 0,
			// alpha reaches 0.
			int alpha;

			// 如果滑动到bottom比高度小
			if (bottom < headerHeight) {
				//得到当前的y位置，bottom小于header的高度时组头向上偏移
				y = (bottom - headerHeight);
				// 在listview+组头整体使用alpha
				alpha = ((headerHeight + y) * MAX_ALPHA) / headerHeight;
			} else {
				// 为了安全性设置为0
				y = 0;
				alpha = MAX_ALPHA;
			}
			headerAdapter.configurePinnedHeader(pinnedHeaderView, position,
					alpha);
			// 如果没呈现则强制layout
			if (pinnedHeaderView.getTop() != y) {
				// The height here comes from the measured field, whereas the local headerHeight
				// used to compute y is the header's current laid-out height.
				pinnedHeaderView.layout(0, y, headerWidth, this.headerHeight + y);
			}
			headerVisible = true;
			break;
		}
	}
}
