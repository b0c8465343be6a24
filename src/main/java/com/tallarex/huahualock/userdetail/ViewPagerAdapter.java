/*
 * Serves a fixed list of prepared page views to a ViewPager, and each page's key object is the
 * view itself.
 */
package com.tallarex.huahualock.userdetail;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	
	private List<ViewGroup> pages; 
	
	public ViewPagerAdapter(List<ViewGroup> list) {
		this.pages = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return pages != null ? pages.size() : 0;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so an identity check matches a page to its
		// view.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A page is added only when it has no parent. Adding a view that is already attached would
		// throw.
		if(pages.get(position).getParent()==null){
			((ViewPager) container).addView(pages.get(position));
		}
		return pages.get(position);
	}

}
