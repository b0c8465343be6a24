/*
 * Grid-mode counterpart of ListScrollListener for a TypeSelectionView's RecyclerView. On scroll it
 * hides or restores the top and white layouts depending on the first visible position in span 0.
 * When the scroll state changes it asks for more data if the last feed item is visible. It shares
 * hasMore with the list listener, so the layout state carries across display modes.
 */
package com.tallarex.huahualock.selections.detail;

import android.support.v7.widget.RecyclerView;

import com.tallarex.huahualock.utils.AppConfig;

class RecyclerScrollListener extends  RecyclerView.OnScrollListener {
    final TypeSelectionView owner;
   /**
    * Shared output array for the position queries. StaggeredGridLayoutManager fills one slot per
    * span and rejects an array shorter than its span count.
    */
   int location[]=new int[2];
    RecyclerScrollListener(TypeSelectionView view) {
        this.owner = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // A load is triggered when either of the first two returned entries equals the last
        // feedItems index.
        if (owner.gridLayoutManager.findLastVisibleItemPositions(location)[0] == owner.feedItems.size() - 1 || owner.gridLayoutManager.findLastVisibleItemPositions(location)[1] == owner.feedItems.size() - 1)
            owner.getDataFromServer();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only span 0's first visible position is checked. Above 1 the layouts slide up by
        // 300/1280 of screen height, and at 0 or 1 they return. ListModeClickListener applies the
        // same rule when switching to the grid.
        if(owner.gridLayoutManager.findFirstVisibleItemPositions(location)[0]>1&&owner.hasMore){
            owner.topLayout.animate().translationY(AppConfig.screenHeight*(-300)/1280);
            owner.whiteLayout.animate().translationY(AppConfig.screenHeight*(-300)/1280);
               owner.hasMore = false;
        }
        else if((owner.gridLayoutManager.findFirstVisibleItemPositions(location)[0]<=1)&&(!owner.hasMore))
        {
            owner.topLayout.animate().translationY(0.0F);
            owner.whiteLayout.animate().translationY(0.0F);
             owner.hasMore = true;
        }
    }

}
