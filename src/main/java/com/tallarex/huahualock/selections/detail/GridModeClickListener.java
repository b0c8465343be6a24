/*
 * Switches a TypeSelectionView to its list display. It marks the big-picture icon selected and the
 * thumbnail icon unselected, hides the grid container and shows the list container.
 */
package com.tallarex.huahualock.selections.detail;

import android.view.View;

import com.tallarex.huahualock.R;

class GridModeClickListener
  implements View.OnClickListener
{
  final TypeSelectionView owner;

  GridModeClickListener(TypeSelectionView view)
  {
    this.owner = view;
  }

  public void onClick(View v)
  {
    owner.thumbnailView.setBackgroundResource(R.drawable.list_xiaotu_nor);
    owner.bigPictureView.setBackgroundResource(R.drawable.list_datu_sel);
    owner.gridContainer.setVisibility(View.GONE);
    owner.listContainer.setVisibility(View.VISIBLE);
  }
}
