/*
 * Opens UserActivity for the wallpaper at a fixed adapter position when the bound view is clicked,
 * passing that item's userId as the "artistId" extra and starting the activity from the adapter's
 * context.
 */
package com.tallarex.huahualock.selections.adapter;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.login.UserActivity;

class ArtistClickListener implements View.OnClickListener {
    final ArtistGridAdapter adapter;
    final int position;

    ArtistClickListener(ArtistGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, UserActivity.class);
        intent.putExtra("artistId",
                adapter.wallpapers.get(position).userId);
        adapter.context.startActivity(intent);
    }
}
