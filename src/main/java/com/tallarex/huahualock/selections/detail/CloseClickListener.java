/*
 * Click handler that closes the Activity hosting its TypeSelectionView by casting the view's
 * context to Activity and finishing it.
 */
package com.tallarex.huahualock.selections.detail;

import android.app.Activity;
import android.view.View;

class CloseClickListener
  implements View.OnClickListener
{
  final TypeSelectionView owner;

  CloseClickListener(TypeSelectionView view)
  {
    this.owner = view;
  }

  public void onClick(View v)
  {
    ((Activity)this.owner.context).finish();
  }
}
