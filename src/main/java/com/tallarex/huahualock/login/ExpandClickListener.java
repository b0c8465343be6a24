/*
 * Toggles one album row's grid between its collapsed and expanded picture counts, switching the
 * status label between the expand and collapse texts. The flag lives on the shared
 * PhotoAlbumAdapter while the label and grid adapter belong to this row, so toggling different
 * rows chains: expanding row A sets the flag true, and a click on row B then sets it false and
 * collapses B.
 */
package com.tallarex.huahualock.login;

import android.util.Log;
import android.view.View;

class ExpandClickListener implements View.OnClickListener{
    final AlbumViewHolder holder;
    final PhotoAlbumAdapter.PhotoGridAdapter photoAdapter;
    final PhotoAlbumAdapter adapter ;
    ExpandClickListener(PhotoAlbumAdapter adapter,AlbumViewHolder holder, PhotoAlbumAdapter.PhotoGridAdapter photoAdapter){
        this.adapter = adapter;
        this.holder = holder;
        this.photoAdapter = photoAdapter;
    }
    @Override
    public void onClick(View v) {
        Log.e("ww_click", "mExpand" + adapter.expandAll
                +holder.statusText.getText());

        // Flag false means expand: set it true, show the collapse label and push the new state
        // into this row's grid adapter.
        if(!adapter.expandAll){
            adapter.expandAll = true ;
            holder.statusText.setText("收起");
            photoAdapter.setExpanded(adapter.expandAll);

        }else{
            adapter.expandAll = false ;
            holder.statusText.setText("展开");
            photoAdapter.setExpanded(adapter.expandAll);

        }
    }
}
