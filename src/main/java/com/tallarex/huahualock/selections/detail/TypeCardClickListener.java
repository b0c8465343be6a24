/*
 * Opens AlbumSelectedActivity from a tapped TypeCardView, passing its pictureIds array as
 * "picturesIds" and a four-string "info" array.
 */
package com.tallarex.huahualock.selections.detail;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.selections.AlbumSelectedActivity;

class TypeCardClickListener implements View.OnClickListener {
    final TypeCardView card;

    TypeCardClickListener(final TypeCardView typeCardView) {

        this.card = typeCardView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(card.context, AlbumSelectedActivity.class);
        intent.putExtra("picturesIds", card.pictureIds);
        // Entries are positional: the type id as text, the shown description text, the shown title
        // text, then the description field; the texts are read at click time.
        String[] info = {Integer.toString(card.typeId), card.descriptionText.getText().toString(), card.titleText.getText().toString(), card.description};
        intent.putExtra("info", info);
        card.context.startActivity(intent);
    }
}
