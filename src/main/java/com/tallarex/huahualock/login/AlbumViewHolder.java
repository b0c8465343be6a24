/*
 * Caches the five child views of one album row, so PhotoAlbumAdapter.getView can rebind a recycled
 * row through the view tag without repeating the findViewById lookups.
 */
package com.tallarex.huahualock.login;

import android.view.View;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.login.util.SmallGridView;

public class AlbumViewHolder{
    public TextView nameText ;
    public TextView picCountText ;
    public TextView likedCountText ;
    public SmallGridView gridView;
    public TextView statusText ;
    /**
     * Expects a view inflated from the album row layout; any id missing from that layout leaves
     * the matching field null.
     */
    public AlbumViewHolder(View view){
        nameText = (TextView)view.findViewById(R.id.tv_album_name);
        picCountText = (TextView)view.findViewById(R.id.tv_album_pic_num);
        likedCountText = (TextView)view.findViewById(R.id.tv_album_liked_num);
        gridView = (SmallGridView)view.findViewById(R.id.gv_album_pics);
        statusText = (TextView)view.findViewById(R.id.tv_album_status);
    }
}
