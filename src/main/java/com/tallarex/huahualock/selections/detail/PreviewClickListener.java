/*
 * Opens PreViewActivity, passing the view's fromPage value as the wallpaper extra, but only once
 * the detail reply has been stored.
 */
package com.tallarex.huahualock.selections.detail;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.lock.PreViewActivity;

class PreviewClickListener implements android.view.View.OnClickListener {
    final PostDetailView owner;

    PreviewClickListener(PostDetailView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        // DetailLoadCallback sets title to the raw reply, so an empty title means the detail has
        // not arrived yet.
        if (!owner.title.equals("")) {
            Intent intent = new Intent(owner.context, PreViewActivity.class);
            intent.putExtra("wallpaper", owner.fromPage);
            owner.context.startActivity(intent);
        }
    }
}
