/*
 * Keeps a horizontal strip of text tabs in step with a ViewPager, one TabView per page, built in
 * notifyDataChanged from the pager's adapter. setViewPager must run first. It takes the pager's
 * page-change listener slot; from then on onPageSelected selects the matching tab, and every page
 * event is forwarded to the listener given to setOnPageChangeListener. setCurrentItem moves pager
 * and strip together: it stores the index, turns the pager, marks one tab selected and posts a
 * scroll that centres it. It throws when no pager is bound.
 */
package com.tallarex.huahualock.pictures.pictureclassify;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;

/**
 * 图集分类的标签栏：一页一个标签，标签文字取自 ViewPager 适配器的 getPageTitle。点击标签翻到那一页，
 * 翻页时选中对应标签并把它滚到中间。
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {

	/** Told when the tab of the current page is clicked again. */
	public interface OnTabReselectedListener {
		void onTabReselected(int position);
	}

	private final DividerLinearLayout tabLayout;
	/**
	 * A single click listener, built with this indicator, is shared by all tabs.
	 */
	private final View.OnClickListener tabClickListener = new TabClickListener(this);
	/**
	 * The centring scroll posted last and not yet run, or null.
	 */
	private Runnable tabSelector;
	/**
	 * Kept across rebuilds so that notifyDataChanged can reselect it.
	 */
	private int selectedTabIndex;
	/**
	 * The indicator occupies the pager's own page-change slot, so an outside listener is kept here
	 * and each event is passed on to it.
	 */
	private ViewPager.OnPageChangeListener pageListener;
	ViewPager viewPager;
	OnTabReselectedListener tabReselectedListener;

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// The tab row is stretched to at least the strip's width; the scroll bar stays hidden.
		setFillViewport(true);
		tabLayout = new DividerLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
		addView(tabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Scrolls the strip so the tab at position is centred, once the tabs are laid out.
	 */
	void scrollToTab(Context context, int position) {
		final View tabView = tabLayout.getChildAt(position);
		if (tabView == null) {
			return;
		}
		// Only the latest request survives; a pending scroll to an earlier tab is dropped.
		if (tabSelector != null) {
			removeCallbacks(tabSelector);
		}
		tabSelector = new TabSelector(tabView);
		// Posting defers the scroll until after layout, when the tab's left edge and width are
		// known.
		post(tabSelector);
	}

	private class TabSelector implements Runnable {
		final View tabView;

		TabSelector(View tabView) {
			this.tabView = tabView;
		}

		@Override
		public void run() {
			// Example: with a strip 1080 wide and a tab at left 900 and width 200, the scroll goes
			// to 900 - 880/2 = 460. For a first tab at left 0 the target is -440, which the scroll
			// view clamps to 0.
			smoothScrollTo(tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2, 0);
			tabSelector = null;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops a scroll still pending when the view leaves the window.
		if (tabSelector != null) {
			removeCallbacks(tabSelector);
		}
	}

	private void addTab(int index, CharSequence text, int iconResId) {
		TabView tabView = new TabView(getContext());
		// Each tab keeps its page index, which getPosition returns.
		tabView.index = index;
		tabView.setFocusable(true);
		tabView.setOnClickListener(tabClickListener);
		tabView.setText(text);
		if (iconResId != 0) {
			tabView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
		}
		tabLayout.addView(tabView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageListener != null) {
			pageListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (pageListener != null) {
			pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentItem(position);
		if (pageListener != null) {
			pageListener.onPageSelected(position);
		}
	}

	@Override
	public void setViewPager(ViewPager view) {
		// Binding the same pager again does nothing, not even a rebuild.
		if (viewPager == view) {
			return;
		}
		if (viewPager != null) {
			viewPager.setOnPageChangeListener(null);
		}
		// Checked before the pager is stored, so a pager without an adapter is never kept.
		if (view.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		viewPager = view;
		view.setOnPageChangeListener(this);
		notifyDataChanged();
	}

	@Override
	public void bindViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		// setViewPager has already reselected the stored index; this then moves to
		// initialPosition.
		setCurrentItem(initialPosition);
	}

	/**
	 * Rebuilds one tab per page. An adapter that is a TabItemProvider also gives each tab an icon.
	 */
	@Override
	public void notifyDataChanged() {
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		TabItemProvider iconProvider = adapter instanceof TabItemProvider ? (TabItemProvider) adapter : null;
		final int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			// A null title becomes an empty tab. Without a TabItemProvider the icon id is 0, which
			// addTab treats as no icon.
			addTab(i, title == null ? "" : title, iconProvider != null ? iconProvider.getTabPosition(i) : 0);
		}
		// Example: a stored index of 5 with 3 pages becomes 2.
		if (selectedTabIndex >= count) {
			selectedTabIndex = count - 1;
		}
		setCurrentItem(selectedTabIndex);
		requestLayout();
	}

	@Override
	public void setCurrentItem(int item) {
		if (viewPager == null) {
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		selectedTabIndex = item;
		viewPager.setCurrentItem(item);
		// An item outside 0..count-1 leaves every tab unselected, and because getChildAt gives
		// null, no scroll is posted.
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			final View child = tabLayout.getChildAt(i);
			child.setSelected(i == item);
			if (i == item) {
				scrollToTab(getContext(), item);
			}
		}
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageListener = listener;
	}

	/** One tab: its text in the strip style, and the page it stands for. */
	class TabView extends TextView {
		int index;

		TabView(Context context) {
			// Uses the same default style attribute as the tab row.
			super(context, null, R.attr.vpiTabPageIndicatorStyle);
		}

		int getPosition() {
			return index;
		}
	}
}
