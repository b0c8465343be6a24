/*
 * Watches touches on a ListView and turns long vertical drags at either edge into callbacks, while
 * still passing every event to ListView so scrolling works as usual. Each gesture sums two
 * amounts: the downward movement made while the first row is visible, and the upward movement made
 * while the last row is visible. On release or cancel, a sum above about 50dp fires onRefresh or
 * onLoadMore, and the matching busy flag blocks repeats.
 */
package com.tallarex.huahualock.pictures.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that reports a pull down at its top as onRefresh and, once setPullLoadEnable(true) is
 * set, a pull up at its end as onLoadMore. Each report waits for stopRefresh or stopLoadMore before
 * the next one of its kind. The header line shows the text given to setRefreshTime.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loadingMore;
	/**
	 * -1 means no gesture is in progress; a MOVE that arrives without a DOWN then starts from its
	 * own position.
	 */
	private float lastY = -1;
	private float pulledDown;
	private float pulledUp;
	private final int threshold;
	private final TextView timeView;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 50dp in pixels, for example 150 at density 3.
		threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
				context.getResources().getDisplayMetrics());
		timeView = new TextView(context);
		timeView.setGravity(Gravity.CENTER);
		// A non-selectable header: it sits at position 0 and is counted by getCount.
		addHeaderView(timeView, null, false);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
	}

	public void setRefreshTime(String time) {
		timeView.setText(time);
	}

	public void stopRefresh() {
		refreshing = false;
	}

	public void stopLoadMore() {
		loadingMore = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pulledDown = 0;
			pulledUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY == -1) {
				lastY = ev.getRawY();
			}
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Example: a move from y=400 to y=430 while the top is visible adds 30 to pulledDown.
			if (dy > 0 && getFirstVisiblePosition() == 0) {
				pulledDown += dy;
			} else if (dy < 0 && getLastVisiblePosition() >= getCount() - 1) {
				pulledUp -= dy;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			// Refresh is checked first. On a short list with both top and end visible, a gesture
			// past the threshold in both directions refreshes.
			if (listener != null && pulledDown > threshold && !refreshing) {
				refreshing = true;
				listener.onRefresh();
			} else if (listener != null && pulledUp > threshold && pullLoadEnable && !loadingMore) {
				loadingMore = true;
				listener.onLoadMore();
			}
			pulledDown = 0;
			pulledUp = 0;
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
}
