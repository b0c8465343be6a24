/*
 * Holds one grid cell's picture, avatar, name, praise count and praise button. They are looked up
 * once by id when the holder is built, so ArtistGridAdapter and LikeCallback can update them
 * directly on each bind or like result.
 */
package com.tallarex.huahualock.selections.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallarex.huahualock.R;

public class ArtistViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {
    public ImageView pictureView;
    public ImageView avatarView;
    public TextView nameText;
    public TextView countText;
    /**
     * A TextView used as a button; its background switches between the normal and the selected
     * like drawables.
     */
    public TextView praiseButton;

    public ArtistViewHolder(View itemView) {
        super(itemView);
        pictureView = (ImageView) itemView.findViewById(R.id.iv_img);
        avatarView = (ImageView) itemView.findViewById(R.id.iv_headpic);
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        countText = (TextView) itemView.findViewById(R.id.tv_peiciren);
        praiseButton = (TextView) itemView.findViewById(R.id.word_praised_pic);
    }

    @Override
    public void onClick(View v) {

    }

}
