package com.tallarex.huahualock.selections.detail;

import android.text.TextUtils;
import android.widget.Toast;

import com.tallarex.huahualock.R;

import java.util.ArrayList;

class LoadMoreListener
  implements b.b.b.a_2.e<String>
{
  final SelectionListView owner;

  LoadMoreListener(SelectionListView view)
  {
    this.owner = view;
  }

  public void a(b.b.b.a_2.d error)
  {
    SelectionListView.finishLoading(owner, false);
  }

  public void a(Throwable t, boolean connectError)
  {
    SelectionListView.finishLoading(owner, false);
  }

  public void a()
  {
  }

  public void a(String html)
  {
    if (TextUtils.isEmpty(html))
    {
      Toast.makeText(owner.context, owner.context.getString(R.string.loading_fail), 0).show();
      SelectionListView.finishLoading(owner, false);
      return;
    }

    // At offset 0 the old items are cleared before the new page is appended, so a refresh replaces
    // the list instead of doubling it.
    if (owner.offset == 0)
        owner.items.clear();
    ArrayList newItems = owner.parseSpecialItems(html);
    // Loading goes on to fetchDetails only when the page parses to at least one item. An empty
    // parse shows the no-more toast and finishes as failed.
    if (newItems.size() > 0)
    {
        owner.items.addAll(newItems);
        SelectionListView.fetchDetails(owner, newItems);
      return;
    }

    Toast.makeText(owner.context, R.string.nomore_content, 0).show();

    SelectionListView.finishLoading(owner, false);
  }
}
