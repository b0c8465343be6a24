/*
 * Opens the detail screen for a painter's first recommended work, passing its id under the imgid
 * key that PainterWorkActivity reads.
 */
package com.tallarex.huahualock.painter;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.photographer.util.Photographer;

class PainterWorkClickListener implements View.OnClickListener {
    final PainterAdapter adapter;
    final Photographer photographer;

    PainterWorkClickListener(PainterAdapter adapter, Photographer photographer) {
        this.adapter = adapter;
        this.photographer = photographer;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PainterWorkActivity.class);
        // getView attaches this listener only when the recommended list is non-empty, so get(0)
        // has an element.
        intent.putExtra("imgid", (((Content) photographer.getRecommendedPhotos().get(0)).getId()));
        adapter.context.startActivity(intent);
    }
}
