/*
 * Serves a fixed list of prebuilt page views to a ViewPager: instantiating a position adds that
 * same view to the pager and returns it as its key, destroying removes it again, and
 * isViewFromObject matches by identity. The list reference is kept, not copied, and saveState
 * returns null, so no state is saved.
 */
package com.tallarex.huahualock.main;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

	public List<View> pageViews;
	
	public GuidePagerAdapter(List<View> pageViews) {
		this.pageViews = pageViews;
	}
	
	@Override
	public void finishUpdate(View view) {
		
	}
	
	@Override
	public void destroyItem(View view, int position, Object obj) {
		((ViewPager)view).removeView(pageViews.get(position));
	}
	
	@Override
	public int getCount() {
		return pageViews.size();
	}
	
	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager)view).addView(pageViews.get(position), 0);
		return pageViews.get(position);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}
	
	@Override
	public void restoreState(Parcelable p, ClassLoader loader) {
		
	}
	
	@Override
	public Parcelable saveState() {
		return null;
	}
	
	@Override
	public void startUpdate(View view) {
		
	}
}
