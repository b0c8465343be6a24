package com.tallarex.huahualock.selections.detail;

import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;

import b.b.f_2;

class TextPraiseClickListener implements android.view.View.OnClickListener {
    final PostDetailView owner;

    TextPraiseClickListener(PostDetailView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(owner.context, "clickSelectionTextPraise");
        owner.userId = PreferenceStore.getInstance().getUserId(owner.context);
        if (owner.userId == 0) {
            Toast.makeText(owner.context, "\u5148\u767b\u9646\u518d\u70b9\u8d5e\u54e6", 0).show();
        } else if (!owner.praised) {
            b.b.f.h request = new b.b.f.h((new StringBuilder()).append(ApiUrls.baseUrl).append(ApiUrls.praisedPath).toString());
            request.d("user_id", Integer.toString(owner.userId));
            request.d("text_id", Integer.toString(owner.unusedNumber));
            f_2.d().a(request, new TextPraiseCallback(this));
        }
    }
}
