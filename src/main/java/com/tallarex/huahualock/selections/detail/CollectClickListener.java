/*
 * Handles clicks on the collect button of a PostDetailView. It logs an analytics event and reads
 * the stored user id, then either shows a toast when no user is stored or sends an HTTP GET with
 * the user and item ids. CollectCallback applies the reply to the same view.
 */
package com.tallarex.huahualock.selections.detail;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;

import org.xutils.x;
import org.xutils.http.RequestParams;

class CollectClickListener implements android.view.View.OnClickListener {
    final PostDetailView owner;

    CollectClickListener(PostDetailView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        Context context = owner.context;
        MobclickAgent.onEvent(context, "clickSelectionCollect");
        // The id is read again on every click and written back into the view, so a login made
        // after the view was built is picked up. A value of 0 is treated as no user.
        owner.userId = PreferenceStore.getInstance().getUserId(owner.context);
        if (owner.userId == 0) {
            Toast.makeText(owner.context, "\u5148\u767b\u9646\u518d\u6536\u85cf\u54e6", 0).show();
        } else {
            RequestParams request = new RequestParams((new StringBuilder()).append(ApiUrls.baseUrl).append(ApiUrls.myFavPath).toString());
            request.addBodyParameter("user_id", Integer.toString(owner.userId));
            request.addBodyParameter("w_id", Integer.toString(owner.itemId));
            // The callback keeps this listener so it can reach the view through owner.owner.
            x.http().get(request, new CollectCallback(this));
        }
    }
}
