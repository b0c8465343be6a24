package com.tallarex.huahualock.pictures.viewpager;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {
    /**
     * Views that are currently active, indexed by position.
     */
    private View[] activeViews = new View[0];

    /**
     * Unsorted views that can be used by the adapter as a convert view
     * when there is only one view type.
     */
    private SparseArray<View> scrapViews;
    /**
     * View types of the views in activeViews.
     */
    private int[] activeViewTypes = new int[0];
    private int viewTypeCount;

    /**
     * Unsorted views that can be used by the adapter as a convert view, one list per view type.
     */
    private SparseArray<View>[] scrapViewsByType;

    /**
     * Must be called before any get or add, because the scrap lists are null until then. A count
     * below 1 throws. Calling again discards all scrapped views.
     */
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        // noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        // In single-type mode scrapViews is the same list as scrapViewsByType[0], so both paths
        // share storage.
        this.scrapViews = scrapViews[0];
        this.scrapViewsByType = scrapViews;
    }

    protected boolean isValidPosition(int position) {
        return position >= 0;
    }


    /**
     * An out-of-range type in multi-type mode returns null rather than throwing.
     */
    View getScrapView(final int position, int type) {
        if (viewTypeCount == 1) {
            return retrieveFromScrap(scrapViews, position);
        } else if (type >= 0 && type < scrapViewsByType.length) {
            return retrieveFromScrap(scrapViewsByType[type], position);
        }
        return null;
    }

    /**
     * Put a view into the ScrapViews list. These views are unordered.
     *
     * @param scrap The view to add
     */
    void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {
            scrapViews.put(position, scrap);
        } else {
            scrapViewsByType[viewType].put(position, scrap);
        }

        if (Build.VERSION.SDK_INT >= 14) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * Move all views remaining in activeViews to the scrap views.
     */
    void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final boolean multipleScraps = viewTypeCount > 1;

        SparseArray<View> scrapViews = this.scrapViews;

        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewTypes[i];

                // Slots are cleared before the type check, so views with a negative type are
                // dropped rather than scrapped.
                activeViews[i] = null;
                activeViewTypes[i] = -1;

                if (!isValidPosition(whichScrap)) {
                    // Do not move views that should be ignored
                    continue;
                }

                if (multipleScraps) {
                    scrapViews = scrapViewsByType[whichScrap];
                }
                scrapViews.put(i, victim);

                if (Build.VERSION.SDK_INT >= 14) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        trimScrapHeap();
    }

    /**
     * Makes sure that the size of each scrap list does not exceed the size of activeViews.
     */
    private void trimScrapHeap() {
        final int childCount = activeViews.length;
        final int typeCount = viewTypeCount;
        final SparseArray<View>[] scrapViewsByType = this.scrapViewsByType;

        for (int i = 0; i < typeCount; i++) {
            final SparseArray<View> scrap = scrapViewsByType[i];
            final int scrapCount = scrap.size();
            final int excess = scrapCount - childCount;
            for (int j = scrapCount - 1, l = excess; l > 0; j--, l--) {
                scrap.remove(scrap.keyAt(j));
            }
        }
    }

    /**
     * @return A view from the ScrapViews collection. These are unordered.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, final int position) {
        int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position.
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            int index = size - 1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        } else {
            return null;
        }
    }

}
