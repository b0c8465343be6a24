/*
 * Handles a page response for a SelectionListView. Cancel, error or an empty body end loading as
 * failed. Otherwise the HTML is parsed into special items, which are appended to the owner's items
 * and passed to fetchDetails.
 */
package com.tallarex.huahualock.selections.detail;

import android.text.TextUtils;
import android.widget.Toast;

import com.tallarex.huahualock.R;

import java.util.ArrayList;

class LoadMoreListener
  implements org.xutils.common.Callback.CommonCallback<String>
{
  final SelectionListView owner;

  LoadMoreListener(SelectionListView view)
  {
    this.owner = view;
  }

  public void onCancelled(org.xutils.common.Callback.CancelledException error)
  {
    owner.finishLoading(false);
  }

  public void onError(Throwable t, boolean connectError)
  {
    owner.finishLoading(false);
  }

  public void onFinished()
  {
  }

  public void onSuccess(String html)
  {
    if (TextUtils.isEmpty(html))
    {
      Toast.makeText(owner.context, owner.context.getString(R.string.loading_fail), 0).show();
      owner.finishLoading(false);
      return;
    }

    // Offset 0 marks a first page, so old items are dropped before the new ones are parsed in;
    // later pages append.
    if (owner.offset == 0)
        owner.items.clear();
    ArrayList newItems = owner.parseSpecialItems(html);
    if (newItems.size() > 0)
    {
        owner.items.addAll(newItems);
        owner.fetchDetails(newItems);
      // Loading is not finished on this path, since no finishLoading call is made before
      // returning.
      return;
    }

    // Reached when parsing yields no items. At offset 0 the list was already cleared above, so it
    // stays empty.
    Toast.makeText(owner.context, R.string.nomore_content, 0).show();

    owner.finishLoading(false);
  }
}
