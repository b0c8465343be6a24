/*
 * Opens SelectLayout for the tapped wallpaper, passing the entry of diyActivity.records at that
 * position, via toString(), as the diywallpaper extra. SelectLayout reads it with
 * Content.fromJson, so the string must parse there, or the screen closes because no url is given.
 */
package com.tallarex.huahualock.diy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tallarex.huahualock.model.Content;

class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
    final DIYActivity diyActivity;

    WallpaperItemClickListener(DIYActivity activity) {
        this.diyActivity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.diyActivity, SelectLayout.class);
        intent.putExtra("diywallpaper", ((Content) this.diyActivity.records.get(position)).toString());
        diyActivity.startActivity(intent);
    }
}
