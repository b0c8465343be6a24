/*
 * Keeps UserActivity's lists in step with changes the photographer loader reports through
 * MenuCallback. Follow and unfollow events update the photographer's followed value before
 * redrawing. Selection, load and refresh events only redraw the adapters, and a load also rebinds
 * the header view.
 */
package com.tallarex.huahualock.login;

import android.util.Log;

import com.tallarex.huahualock.photographer.util.MenuCallback;
import com.tallarex.huahualock.photographer.util.Photographer;

import java.util.ArrayList;

class UserPhotoListener implements MenuCallback {

    final UserActivity activity;

    UserPhotoListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChanged(Photographer photographer, int type) {

        // followed is 0 when not followed and otherwise a time in seconds. Type 1 follows and type
        // 2 unfollows. A request matching the current state is ignored without a redraw.
        if (type == 1 && photographer.getFollowed() == 0) {
            photographer.setFollowed((int) (System.currentTimeMillis() / 1000L));
            activity.pictureAdapter.notifyDataSetChanged();
        } else if (type == 2 && photographer.getFollowed() != 0) {
            photographer.setFollowed(0);
            activity.pictureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSelectionChanged(int[] tips, int type) {
        activity.pictureAdapter.notifyDataSetChanged();
        activity.recommendAdapter.notifyDataSetChanged();
        for (int i = 0; i < tips.length; i++) {
            Log.e("ww", activity.loader.getPhotographerById(activity.artistId).toString());
        }
    }

    @Override
    public void onItemsLoaded(ArrayList<Photographer> list) {
        activity.pictureAdapter.notifyDataSetChanged();
        activity.recommendAdapter.notifyDataSetChanged();
        activity.loader.getPhotographer(0).toString();
        activity.headerView.bindData(activity.artistInfo, activity.loader);
    }

    @Override
    public void onRefresh() {
        activity.recommendAdapter.notifyDataSetChanged();
    }
}
