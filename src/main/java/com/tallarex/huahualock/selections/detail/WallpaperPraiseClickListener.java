package com.tallarex.huahualock.selections.detail;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;

import b.b.f_2;

class WallpaperPraiseClickListener implements android.view.View.OnClickListener {
    final PostDetailView owner;

    WallpaperPraiseClickListener(PostDetailView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        Context context = owner.context;
        MobclickAgent.onEvent(context, "clickSelectionPraise");
        owner.userId = PreferenceStore.getInstance().getUserId(owner.context);
        if (owner.userId == 0) {
            Toast.makeText(owner.context, "\u5148\u767b\u9646\u518d\u70b9\u8d5e\u54e6", 0).show();
        } else if (!owner.liked) {
            b.b.f.h request = new b.b.f.h((new StringBuilder()).append(ApiUrls.baseUrl).append(ApiUrls.praisePath).toString());
            request.d("user_id", Integer.toString(owner.userId));
            request.d("wallpaper_id", Integer.toString(owner.itemId));
            f_2.d().a(request, new PraiseResponseHandler(this));
        }
    }
}
