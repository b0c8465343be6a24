package com.tallarex.huahualock.selections.detail;

import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppConfig;

class ListModeClickListener
  implements View.OnClickListener
{
  final TypeSelectionView owner;
  int[] location;

  ListModeClickListener(TypeSelectionView view)
  {
    this.owner = view;
      location=new int[2] ;
  }

  public void onClick(View v)
  {
    owner.thumbnailView.setBackgroundResource(R.drawable.list_xiaotu_sel);
    owner.bigPictureView.setBackgroundResource(R.drawable.list_datu_nor);
    // This hides the list container, shows the grid and marks the thumbnail icon as selected.
    owner.listContainer.setVisibility(View.GONE);
    owner.gridContainer.setVisibility(View.VISIBLE);


      // Switching containers does not scroll the grid, so its scroll listener will not move the
      // header. This applies the same rule once, and is skipped when getChildCount() returns 0.
      if ((owner.gridLayoutManager.getChildCount()>0)&&(owner.gridLayoutManager.findFirstVisibleItemPositions(location)[0]>1)&&(owner.hasMore))
      {
          owner.topLayout.animate().translationY(AppConfig.screenHeight*(-300)/1280);
          owner.whiteLayout.animate().translationY(AppConfig.screenHeight*(-300)/1280);
          owner.hasMore = false;
      }
      else if ((owner.gridLayoutManager.getChildCount()>0)&&(owner.gridLayoutManager.findFirstVisibleItemPositions(location)[0]<=1)&&(!owner.hasMore))
      {
          owner.topLayout.animate().translationY(0.0F);
          owner.whiteLayout.animate().translationY(0.0F);
          owner.hasMore = true;
      }
  }
}
