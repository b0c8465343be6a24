package com.tallarex.huahualock.selections.adapter;

import android.view.View;
import android.widget.Toast;

import b.b.f_2;
import b.b.f.h;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;

/**
 * Sends a praise request for the bound item. The holder is kept so the reply can update the same
 * cell.
 */
class LikeClickListener implements View.OnClickListener {
    final ArtistGridAdapter adapter;
    final int position;
    final ArtistViewHolder holder;

    LikeClickListener(ArtistGridAdapter adapter, int position, ArtistViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int uid = PreferenceStore.getInstance().getUserId(adapter.context);
        // 0 means no user is logged in
        if (uid == 0) {
            Toast.makeText(adapter.context, "先登陆再点赞哦", Toast.LENGTH_SHORT).show();
        } else {
            final h request = new h(ApiUrls.httpsBaseUrl + ApiUrls.praisePath);
            request.d("user_id", Integer.toString(uid));
            // The id comes from the first interaction entry, so the list must not be empty here.
            request.d("wallpaper_id", "" + adapter.wallpapers.get(position).interactions.get(0).praiseCount);
            f_2.d().a(request, new LikeCallback(this));

        }
    }
}
