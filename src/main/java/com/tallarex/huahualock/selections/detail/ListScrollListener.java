/*
 * Scroll listener for a TypeSelectionView in list mode. It slides the top and white layouts up
 * once the list leaves its first row and back when it returns, and asks for more data when the
 * scroll state changes with the last feed item visible. hasMore is true while the layouts are
 * shown, so each slide starts once per change.
 */
package com.tallarex.huahualock.selections.detail;

import android.widget.AbsListView;

import com.tallarex.huahualock.utils.AppConfig;

class ListScrollListener
  implements AbsListView.OnScrollListener
{
  final TypeSelectionView owner;

  ListScrollListener(TypeSelectionView view)
  {
    this.owner = view;
  }

  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    int position = this.owner.pictureListView.getFirstVisiblePosition();
    if ((position != 0) && (this.owner.hasMore))
    {
      // Moves both layouts by -300/1280 of screen height, e.g. -450 px at 1920. Setting hasMore to
      // false stops repeats until position 0 is reached again.
      this.owner.topLayout.animate().translationY(AppConfig.screenHeight*(-300)/1280);
      this.owner.whiteLayout.animate().translationY(AppConfig.screenHeight*(-300)/1280);
        owner.hasMore = false;
    }
    else if ((position == 0) && (!owner.hasMore))
    {
      owner.topLayout.animate().translationY(0.0F);
      owner.whiteLayout.animate().translationY(0.0F);
        owner.hasMore = true;
    }
  }

  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // This is checked on every scroll-state change, so while the last feed item stays visible each
    // new change calls getDataFromServer again.
    if (this.owner.pictureListView.getLastVisiblePosition() == this.owner.feedItems.size() - 1)
      this.owner.getDataFromServer();
  }
}
