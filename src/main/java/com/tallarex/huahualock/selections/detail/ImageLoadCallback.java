package com.tallarex.huahualock.selections.detail;

import android.graphics.drawable.Drawable;

class ImageLoadCallback
  implements b.b.b.a_2.e<Drawable>
{
  final PostDetailView owner;

  ImageLoadCallback(PostDetailView view)
  {
    this.owner = view;
  }

  public void a(b.b.b.a_2.d error)
  {
  }

  public void a(Throwable error, boolean connectError)
  {
  }

  /**
   * Only the no-argument callback refreshes the loader. The error and result callbacks do nothing.
   */
  public void a()
  {
    this.owner.loader.notifyDataSetChanged();
  }

  public void a(Drawable drawable)
  {
  }
}
