package com.tallarex.huahualock.selections.detail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

class RefreshDataListener
  implements b.b.b.a_2.e<String>
{
  final SelectionListView owner;

  RefreshDataListener(SelectionListView view)
  {
    this.owner = view;
  }

  public void a(b.b.b.a_2.d error)
  {
      SelectionListView.finishLoading(this.owner, false);

  }

  public void a(Throwable error, boolean connectError)
  {
      SelectionListView.finishLoading(this.owner, false);

  }

  public void a()
  {
  }

  public void a(String response)
  {
    // An empty response shows the failure toast and leaves items, offset and the saved selections
    // unchanged.
    if (TextUtils.isEmpty(response))
    {
      Toast.makeText(this.owner.context, this.owner.context.getString(R.string.loading_fail), 0).show();
      return;
    }

    SelectionListView.parseSpecials(this.owner, response);
    // Only a first page that has items is persisted, so the saved selections always come from the
    // top of the list.
    if ((this.owner.offset == 0) && (this.owner.items.size() > 0))
    {
      PreferenceStore store = PreferenceStore.getInstance();
      Context ctx = this.owner.context;
      store.saveSelections(ctx, SelectionListView.serializeSpecials(this.owner, this.owner.items));
    }

      this.owner.adapter.notifyDataSetChanged();

      // Offset advances by one page only after a parsed response. The error callbacks leave it as
      // it was.
      this.owner.offset = this.owner.offset + this.owner.pageSize;
      SelectionListView.finishLoading(this.owner, true);
  }
}
