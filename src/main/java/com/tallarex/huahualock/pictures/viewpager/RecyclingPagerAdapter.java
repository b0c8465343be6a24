package com.tallarex.huahualock.pictures.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final ViewRecycler viewRecycler;
    static final int INVALID_VIEW_TYPE = -1;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    /**
     * getViewTypeCount runs here, during construction, before subclass fields are set. It must not
     * depend on subclass instance state, and it must return at least 1.
     */
    RecyclingPagerAdapter(ViewRecycler recycler) {
        viewRecycler = recycler;
        viewRecycler.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are scrapped before the pager rebuilds pages, so the new pages can reuse
        // them.
        viewRecycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view = null;
        // A position with INVALID_VIEW_TYPE always gets a null convertView and is never cached.
        if (viewType != INVALID_VIEW_TYPE) {
            View recycledView = viewRecycler.getScrapView(position, viewType);
            if (recycledView != null) {
                view = recycledView;
            }
        }

        view = createView(position, view, container);
        // The returned view itself is the page key, which is why isViewFromObject compares by
        // identity.
        container.addView(view);

        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // getItemViewType must give the same type for a position as in instantiateItem, or the
        // view lands in the wrong scrap list.
        int viewType = getItemViewType(position);
        if (viewType != INVALID_VIEW_TYPE) {
            viewRecycler.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Creates a View for the specified position in the pager if one is not
     * available for recycling.
     *
     * @param position    The page position to be displayed
     * @param convertView A view that can be recycled temporarily, if it is not
     *                    null
     * @param container   The containing View which is parent of the newly created
     *                    View
     * @return View corresponding to the data at the specified position
     */
    public abstract View createView(int position, View convertView, ViewGroup container);

    /**
     * If the adapter uses several different Views to display data, override
     * this method to return the number of unique types of Views you use.
     * <P>
     * If this method is overridden, getItemViewType() should be as well.
     *
     * @return 1 or the number of item view types in the adapter
     * @see #getItemViewType(int)
     * @see #INVALID_VIEW_TYPE This type must be excluded from your view types
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Get the type of view to be inflated for the specified position.
     * {@link #INVALID_VIEW_TYPE} indicates that the view at this position
     * should not be cached.
     *
     * @param position The page position to be displayed
     * @return The type of view to be inflated for the specified position
     * @see #getViewTypeCount()
     */
    public int getItemViewType(int position) {
        return 0;
    }

}
