/*
 * Opens UserActivity with the item's userId as the "artistId" extra when the name text is clicked;
 * it behaves like ArtistClickListener, which ArtistGridAdapter attaches to the avatar instead.
 */
package com.tallarex.huahualock.selections.adapter;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.login.UserActivity;

class ProfileClickListener implements View.OnClickListener {
    final ArtistGridAdapter adapter;
    final int position;

    ProfileClickListener(ArtistGridAdapter adapter, int position) {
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
