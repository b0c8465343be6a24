/*
 * Handles the detail response for a SelectionListView page; cancel and error end loading as
 * failed. A non-empty body is parsed into the owner's items, and a first page is saved as
 * selection info. The adapter is then refreshed, and offset advances by one page before loading
 * ends as successful.
 */
package com.tallarex.huahualock.selections.detail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

class RefreshDataListener
  implements org.xutils.common.Callback.CommonCallback<String>
{
  final SelectionListView owner;

  RefreshDataListener(SelectionListView view)
  {
    this.owner = view;
  }

  public void onCancelled(org.xutils.common.Callback.CancelledException error)
  {
      this.owner.finishLoading(false);

  }

  public void onError(Throwable error, boolean connectError)
  {
      this.owner.finishLoading(false);

  }

  public void onFinished()
  {
  }

  public void onSuccess(String response)
  {
    // An empty response shows the failure toast, finishes the load as failed and leaves items, offset
    // and the saved selections unchanged.
    if (TextUtils.isEmpty(response))
    {
      Toast.makeText(this.owner.context, this.owner.context.getString(R.string.loading_fail), 0).show();
      this.owner.finishLoading(false);
      return;
    }

    this.owner.parseDetails(response);
    // The save happens only at offset 0 and only when items exist, so later pages never overwrite
    // the stored selection info.
    if ((this.owner.offset == 0) && (this.owner.items.size() > 0))
    {
      PreferenceStore store = PreferenceStore.getInstance();
      Context ctx = this.owner.context;
      store.setSelectionInfo(ctx, this.owner.serializeSpecials(this.owner.items));
    }

      this.owner.adapter.notifyDataSetChanged();

      // Offset counts items requested so far, e.g. with pageSize 20 pages start at 0, 20, 40.
      // Adding after the save check lets the first page still be seen as offset 0.
      this.owner.offset = this.owner.offset + this.owner.pageSize;
      this.owner.finishLoading(true);
  }
}
