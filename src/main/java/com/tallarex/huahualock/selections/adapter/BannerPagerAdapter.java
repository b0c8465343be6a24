/*
 * Supplies the pages of a ViewPager banner, building one SelectionHeaderView per position and
 * adding it to the pager container.
 */
package com.tallarex.huahualock.selections.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class BannerPagerAdapter extends PagerAdapter {

    Context context;
    int type;

    public BannerPagerAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Type 1 gives two pages; every other type gives one.
        return type == 1 ? 2 : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The page view and the key object returned by instantiateItem are the same instance, so
        // comparing identity is enough.
        return view == (RelativeLayout) obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SelectionHeaderView itemView = new SelectionHeaderView(context, position, type);
        ((ViewPager) container).addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        ((ViewPager) container).removeView((RelativeLayout) obj);
    }


}
