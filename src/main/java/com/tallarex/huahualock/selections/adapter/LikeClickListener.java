/*
 * Sends a like for one grid item when its praise button is clicked, provided a user id is stored.
 * It hands the reply to LikeCallback, together with the holder that callback updates.
 */
package com.tallarex.huahualock.selections.adapter;

import android.view.View;
import android.widget.Toast;

import org.xutils.x;
import org.xutils.http.RequestParams;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;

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
        int uid = PreferenceStore.getInstance().getHhid(adapter.context);
        // 0 means no user is logged in
        if (uid == 0) {
            Toast.makeText(adapter.context, "先登陆再点赞哦", Toast.LENGTH_SHORT).show();
        } else {
            // The request carries the user id and the id of the item's first picture as body
            // parameters, and it goes out asynchronously through the xUtils GET call.
            final RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.praisePath);
            request.addBodyParameter("user_id", Integer.toString(uid));
            request.addBodyParameter("wallpaper_id", "" + adapter.wallpapers.get(position).pictureIds.get(0).picId);
            x.http().get(request, new LikeCallback(this));

        }
    }
}
