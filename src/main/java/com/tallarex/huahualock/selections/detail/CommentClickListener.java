/*
 * Logs an analytics event, then opens UserCommentActivity for the shown item when a user id is
 * stored. With no stored user it only shows a toast.
 */
package com.tallarex.huahualock.selections.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.login.UserCommentActivity;

class CommentClickListener implements android.view.View.OnClickListener {
    final PostDetailView owner;

    CommentClickListener(PostDetailView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        Context context = owner.context;
        MobclickAgent.onEvent(context, "clickSelectionComment");
        // Written back onto the view, as the other listeners do; 0 counts as signed out.
        owner.userId = PreferenceStore.getInstance().getUserId(owner.context);
        if (owner.userId == 0) {
            Toast.makeText(owner.context, "\u5148\u767b\u5f55\u518d\u8bc4\u8bba\u54e6", 0).show();
        } else {
            Intent intent = new Intent(owner.context, UserCommentActivity.class);
            // The view's itemId is passed under the extra key picId.
            intent.putExtra("picId", owner.itemId);
            owner.context.startActivity(intent);
        }
    }
}
