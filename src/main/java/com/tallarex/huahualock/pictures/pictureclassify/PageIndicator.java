/*
 * Contract for a pager tab indicator that also receives page changes: it binds to a ViewPager,
 * moves the selection, forwards page-change callbacks and refreshes on data changes.
 */
package com.tallarex.huahualock.pictures.pictureclassify;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Bind the indicator to a ViewPager.
     */
    void bindViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataChanged();

    void setViewPager(ViewPager view);
}
