/*
 * Keeps UserActivity's header and lists in step with PhotographerLoader events, and UserActivity
 * installs it when the page shown is not the logged-in user's own. It reads the activity's
 * headerView, loader, adapters and artistId, so those must be assigned before the loader calls
 * back. A finished load leads to a works request for artistId.
 */
package com.tallarex.huahualock.login;

import java.util.ArrayList;

import com.tallarex.huahualock.photographer.util.MenuCallback;
import com.tallarex.huahualock.photographer.util.Photographer;

class ArtistProfileListener implements MenuCallback {
    final UserActivity activity;

    ArtistProfileListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChanged(Photographer item, int position) {
        // Position 1 sets the follow time in whole seconds, and only if the item is not yet
        // followed (e.g. 12345678 ms gives 12345). Position 2 clears it, and only if it is set.
        // Any other case leaves the value as it is and just rebinds the header.
        if (position == 1 && item.getFollowed() == 0) {
            item.setFollowed((int) (System.currentTimeMillis() / 1000));
        } else if (position == 2 && item.getFollowed() != 0) {
            item.setFollowed(0);
        }
        activity.headerView.bindData(item,activity.loader);
        activity.pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectionChanged(int[] ids, int position) {
        activity.pictureAdapter.notifyDataSetChanged();
        activity.loader.requestUserInfo(activity.artistId);
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == activity.artistId) {
                Photographer artist = activity.loader.getPhotographerById(activity.artistId);
                activity.headerView.bindData(artist, activity.loader);
            }
        }
    }

    @Override
    public void onItemsLoaded(ArrayList<Photographer> list) {
        activity.pictureAdapter.notifyDataSetChanged();
        activity.recommendAdapter.notifyDataSetChanged();
        activity.loader.getPhotographer(0).toString();
        activity.loader.requestWorks(activity.artistId, activity.loader.getPhotographer(0).getRecommendedPhotos().size(), "pd");
    }

    @Override
    public void onRefresh() {
        activity.recommendAdapter.notifyDataSetChanged();
    }
}
