/*
 * Starts a follow request for the author of the shown item through PhotographerLoader.
 * FollowCallback updates the view when the loader reports a change.
 */
package com.tallarex.huahualock.selections.detail;

import android.view.View;
import android.widget.Toast;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.photographer.util.Photographer;
import com.tallarex.huahualock.photographer.util.PhotographerLoader;

class FollowClickListener implements android.view.View.OnClickListener {
    final PostDetailView owner;

    FollowClickListener(PostDetailView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        owner.userId = PreferenceStore.getInstance().getUserId(owner.context);
        // With no stored user only a toast is shown. Otherwise a request is sent only when
        // unusedCount, the author user_id read from own_info, is non-zero, and that id serves as
        // both the Photographer and the follow target.
        if (owner.userId == 0) {
            Toast.makeText(owner.context, "\u8bf7\u5148\u767b\u9646\u518d\u5173\u6ce8", 0).show();
        } else if (owner.unusedCount != 0) {
            (new PhotographerLoader(owner.context, new Photographer(owner.unusedCount), new FollowCallback(this))).requestFollow(owner.userId, owner.unusedCount);
        }
    }
}
