/*
 * Big-picture tab handler for a PictureHeaderView. It marks the big-picture button selected and
 * the little-pictures button unselected, then shows the list container that buildListArea hid.
 * PictureTabClickListener reverses this.
 */
package com.tallarex.huahualock.selections.detail;

import android.view.View;

import com.tallarex.huahualock.R;

class ListTabClickListener
        implements View.OnClickListener
    {
        final PictureHeaderView owner;

    ListTabClickListener(PictureHeaderView headerView)
        {
            this.owner = headerView;
        }

        public void onClick(View v)
        {
            owner.littlePicturesButton.setBackgroundResource(R.drawable.list_xiaotu_nor);
            owner.bigPictureButton.setBackgroundResource(R.drawable.list_datu_sel);
            owner.listContainer.setVisibility(View.VISIBLE);

        }
    }
