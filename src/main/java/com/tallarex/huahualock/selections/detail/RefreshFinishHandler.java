/*
 * Handler that, on message what 1, ends the pull-to-refresh animation of the owner's listView and
 * logs it; other messages are ignored.
 */
package com.tallarex.huahualock.selections.detail;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class RefreshFinishHandler extends Handler
{
  final SelectionListView owner;

  RefreshFinishHandler(SelectionListView view)
  {
    this.owner = view;
  }

  public void handleMessage(Message msg)
  {
    if (msg.what == 1)
    {
      this.owner.listView.onRefreshComplete();
      Log.e("ww_rec", "refresh finish");
    }
  }
}
