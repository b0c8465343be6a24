/*
 * Opens PreViewActivity for the recommended photo at the stored grid position, passing that
 * photo's toString() as the wallpaper extra; the list is read again at click time, so the position
 * must still be in range then.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.lock.PreViewActivity;

class PhotoClickListener implements View.OnClickListener {
    final PhotoAlbumAdapter.PhotoGridAdapter adapter;
    final int position ;
    PhotoClickListener(PhotoAlbumAdapter.PhotoGridAdapter adapter,int position ){
        this.adapter = adapter ;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.outer.context, PreViewActivity.class);
        intent.putExtra("wallpaper",""+ adapter.outer.albumData.getPhotographer(0).getRecommendedPhotos().get(position).toString()) ;
        adapter.outer.context.startActivity(intent);
    }
}
