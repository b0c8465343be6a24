/*
 * HorizontalScrollView that reports each scroll position change to one optional
 * ScrollViewListener, passing itself with the new and old offsets.
 */
package com.tallarex.huahualock.diy.untils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView
{
	private ScrollViewListener scrollViewListener = null;

	public MyHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MyHorizontalScrollView(Context context)
	{
		super(context);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener)
	{
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy)
	{
		super.onScrollChanged(x, y, oldx, oldy);
		// With no listener set (the default null), only the base class handles the change; a later
		// setScrollViewListener call replaces the previous listener.
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
}
