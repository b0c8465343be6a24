/*
 * Drawable-load callback for a PostDetailView. It ignores success, error and cancellation and only
 * notifies the view's loader adapter in onFinished, which xUtils calls after any outcome.
 */
package com.tallarex.huahualock.selections.detail;

import android.graphics.drawable.Drawable;

import org.xutils.common.Callback;

class ImageLoadCallback
  implements Callback.CommonCallback<Drawable>
{
  final PostDetailView owner;

  ImageLoadCallback(PostDetailView view)
  {
    this.owner = view;
  }

  public void onCancelled(Callback.CancelledException error)
  {
  }

  public void onError(Throwable error, boolean connectError)
  {
  }

  public void onFinished()
  {
    this.owner.loader.notifyDataSetChanged();
  }

  public void onSuccess(Drawable drawable)
  {
  }
}
