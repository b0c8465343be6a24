/*
 * Handler that ends a SelectionListView load. Message 0 finishes it as failed, and message 1
 * advances offset by pageSize and finishes it as successful. Other codes do nothing.
 */
package com.tallarex.huahualock.selections.detail;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler
{
  final SelectionListView owner;

  UpdateHandler(SelectionListView view)
  {
    this.owner = view;
  }

  public void handleMessage(Message msg)
  {
    if (msg.what == 0)
    {
      this.owner.finishLoading(false);
      return;
    }

    if (msg.what == 1)
    {
      owner.offset = owner.offset + owner.pageSize;
        owner.finishLoading(true);
    }
  }
}
