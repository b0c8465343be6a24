/*
 * Opens the user page for the painter whose avatar was tapped, passing the painter's user id as
 * the artistId extra.
 */
package com.tallarex.huahualock.painter;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.login.UserActivity;
import com.tallarex.huahualock.photographer.util.Photographer;

class PainterAvatarClickListener implements View.OnClickListener {
    final PainterAdapter adapter;
    final Photographer photographer;
    PainterAvatarClickListener(PainterAdapter adapter,Photographer photographer) {
        this.adapter = adapter;
        this.photographer=photographer;
    }

    @Override
    public void onClick(View view) {
        if (photographer != null) {
            Intent intent = new Intent(adapter.context, UserActivity.class);
            intent.putExtra("artistId", photographer.getUserId());
            // NEW_TASK lets startActivity work when the context given to the adapter is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
