/*
 * Little-pictures tab handler for a PictureHeaderView and the inverse of ListTabClickListener. It
 * marks the little-pictures button selected and the big-picture button unselected, and hides the
 * list container, which returns the header to its built state.
 */
package com.tallarex.huahualock.selections.detail;

import android.view.View;

import com.tallarex.huahualock.R;

class PictureTabClickListener
        implements View.OnClickListener
    {
        final PictureHeaderView owner;

    PictureTabClickListener(PictureHeaderView headerView)
        {
            this.owner = headerView;
        }

        public void onClick(View v)
        {
            owner.littlePicturesButton.setBackgroundResource(R.drawable.list_xiaotu_sel);
            owner.bigPictureButton.setBackgroundResource(R.drawable.list_datu_nor);
            owner.listContainer.setVisibility(View.GONE);
        }
    }
