/*
 * Click listener for a PostDetailView whose onClick is empty, so a click has no effect.
 */
package com.tallarex.huahualock.selections.detail;

import android.view.View;

class EmptyClickListener
  implements View.OnClickListener
{
  final PostDetailView owner;
  EmptyClickListener(PostDetailView view)
  {
    this.owner = view;
  }

  public void onClick(View v)
  {
  }
}
