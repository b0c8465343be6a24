/*
 * Sends a praise request for the wallpaper itself, keyed by the item id, unlike the text praise
 * listener. It is skipped when no user is stored or the view is already marked liked. The reply
 * goes to PraiseResponseHandler, which is built with this listener.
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

class WallpaperPraiseClickListener implements android.view.View.OnClickListener {
    final PostDetailView owner;

    WallpaperPraiseClickListener(PostDetailView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        Context context = owner.context;
        MobclickAgent.onEvent(context, "clickSelectionPraise");
        // Read again on each click; 0 means signed out, and then only a toast is shown.
        owner.userId = PreferenceStore.getInstance().getUserId(owner.context);
        if (owner.userId == 0) {
            Toast.makeText(owner.context, "\u5148\u767b\u9646\u518d\u70b9\u8d5e\u54e6", 0).show();
        } else if (!owner.liked) {
            RequestParams request = new RequestParams((new StringBuilder()).append(ApiUrls.baseUrl).append(ApiUrls.praisePath).toString());
            request.addBodyParameter("user_id", Integer.toString(owner.userId));
            request.addBodyParameter("wallpaper_id", Integer.toString(owner.itemId));
            x.http().get(request, new PraiseResponseHandler(this));
        }
    }
}
