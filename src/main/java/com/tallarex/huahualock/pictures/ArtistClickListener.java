package com.tallarex.huahualock.pictures;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.login.UserActivity;

/**
 * Opens UserActivity (the artist profile) for the clicked artist and passes its id as the "artistId" extra.
 */
class ArtistClickListener implements View.OnClickListener {
    final SearchAllActivity.ArtistResultAdapter adapter;
    final ArtistInfo artist;

    ArtistClickListener(SearchAllActivity.ArtistResultAdapter adapter, ArtistInfo artist) {
        this.adapter = adapter;
        this.artist = artist;
    }

    @Override
    public void onClick(View view) {
        // The context is reached through the adapter's activity.
        Intent intent = new Intent(this.adapter.activity.context, UserActivity.class);
        intent.putExtra("artistId", this.artist.getId());
        intent.addFlags(0x10000000);
        this.adapter.activity.context.startActivity(intent);
    }
}
