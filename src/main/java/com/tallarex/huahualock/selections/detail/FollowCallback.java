/*
 * Receives the result of a follow request started by FollowClickListener and toggles the detail
 * view's follow state. Only onItemChanged does anything; the other MenuCallback methods are empty.
 */
package com.tallarex.huahualock.selections.detail;

import android.view.View;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.photographer.util.MenuCallback;
import com.tallarex.huahualock.photographer.util.Photographer;

import java.util.ArrayList;

class FollowCallback implements MenuCallback {
    final FollowClickListener owner;

    FollowCallback(FollowClickListener followclicklistener) {
        owner = followclicklistener;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onItemsLoaded(ArrayList<Photographer> arraylist) {
    }

    @Override
    public void onItemChanged(Photographer photographer, int i) {
        // unusedFlag starts as own_info's followed value. When it is 0, the auth button gets the
        // selected drawable, is hidden, and the flag becomes 1. Any other value restores the
        // normal drawable, shows the button and sets the flag to 0. The callback's arguments are
        // never read, so this is a purely local toggle.
        if (owner.owner.unusedFlag == 0) {
            owner.owner.authButton.setBackgroundResource(R.drawable.concern_sel);
            owner.owner.authButton.setVisibility(View.INVISIBLE);
            owner.owner.unusedFlag = 1;
        } else {
            owner.owner.authButton.setBackgroundResource(R.drawable.concern);
            owner.owner.authButton.setVisibility(View.VISIBLE);
            owner.owner.unusedFlag = 0;
        }
    }

    @Override
    public void onSelectionChanged(int ai[], int i) {
    }
}
