/*
 * Handles a tap on a painter's follow icon: for a logged-in user it flips the follow state on
 * screen and sends a follow request, otherwise it shows a toast and opens the login screen.
 */
package com.tallarex.huahualock.painter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.login.LoginActivity;
import com.tallarex.huahualock.photographer.util.Photographer;
import com.tallarex.huahualock.utils.AppUtils;

class PainterFollowClickListener implements View.OnClickListener {
    final PainterAdapter adapter;
    final Photographer photographer;
    final PainterAdapter.ViewHolder holder;
    PainterFollowClickListener(PainterAdapter adapter,Photographer photographer,PainterAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.photographer=photographer;
        this.holder=holder;
    }

    @Override
    public void onClick(View view) {
        int userId = PreferenceStore.getInstance().getHhid(adapter.context);
        // An hhid of 0 is treated as not logged in.
        if (userId != 0) {
            if (photographer != null) {
                // The icon and followed value change before requestFollow is sent, so the row
                // shows the new state without waiting for the request.
                adapter.toggleFollow(photographer, holder.concernIcon);
                adapter.painterMsg.requestFollow(userId, photographer.getUserId());
                Log.e("ww_concert", userId + "follow" + photographer.getUserId());
            }
            Log.e("ww_concert", userId + "follow null");
        } else {
            AppUtils.showToast(adapter.context, "未登录，请先注册/登录", false, false);
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            adapter.context.startActivity(intent);
        }
    }
}
