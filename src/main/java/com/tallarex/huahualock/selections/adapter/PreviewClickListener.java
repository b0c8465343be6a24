/*
 * Opens PreViewActivity for the grid item at a fixed position, passing its raw JSON as the
 * "wallpaper" extra. It does so only when the item has at least one picture id; otherwise the
 * click does nothing.
 */
package com.tallarex.huahualock.selections.adapter;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.lock.PreViewActivity;

class PreviewClickListener implements View.OnClickListener {
    final ArtistGridAdapter adapter;
    final int position;

    PreviewClickListener(ArtistGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.wallpapers.get(position).pictureIds.size() > 0) {
            Intent intent = new Intent(adapter.context, PreViewActivity.class);
            // The wallpaper JSON is sent as a String, for PreViewActivity to parse.
            intent.putExtra("wallpaper",
                    ""
                            + adapter.wallpapers.get(position).rawJson);
            adapter.context.startActivity(intent);
        }
    }
}
