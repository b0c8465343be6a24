/*
 * Share button handler for a PostDetailView. It refreshes the view's stored user id, sends
 * logged-out users to login and otherwise starts sharing the view's item.
 */
package com.tallarex.huahualock.selections.detail;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.ShareImageLoader;
import com.tallarex.huahualock.login.LoginActivity;
import com.tallarex.huahualock.utils.AppUtils;

class ShareClickListener
  implements View.OnClickListener
{
  final PostDetailView owner;

  ShareClickListener(PostDetailView view)
  {
    this.owner = view;
  }

  public void onClick(View v)
  {
    com.umeng.a.g.b(owner.context, "clickSelectionShare");
    owner.userId = PreferenceStore.getInstance().getUserId(owner.context);
    // A user id of 0 counts as not logged in, so a toast is shown and LoginActivity is opened
    // instead of sharing.
    if (owner.userId == 0)
    {
      AppUtils.showToast(owner.context, "未登录，请先注册/登录", Boolean.valueOf(false), Boolean.valueOf(false));
      Intent intent = new Intent(owner.context, LoginActivity.class);
      owner.context.startActivity(intent);
      return;
    }


      // The ShareImageLoader is created for its constructor's effect with the post's itemId, and
      // no reference to it is kept.
      new ShareImageLoader(owner.itemId,owner.context);
  }
}
