package com.tallarex.huahualock.login;

import java.util.ArrayList;

import com.tallarex.huahualock.photographer.util.MenuCallback;
import com.tallarex.huahualock.photographer.util.Photographer;

/**
 * Keeps the artist header and both adapters in step with the loader's callbacks.
 */
class ArtistProfileListener implements MenuCallback {
    final ArtistProfileActivity activity;

    ArtistProfileListener(ArtistProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChanged(Photographer item, int position) {
        // Position 1 stamps the follow time only if it is unset, and position 2 clears it.
        // Repeated calls are therefore idempotent. Example: 1,500,000,000,123 ms / 1000 →
        // 1,500,000,000 s, which fits in an int.
        if (position == 1 && item.getFollowTime() == 0) {
            item.setFollowTime((int) (System.currentTimeMillis() / 1000));
        } else if (position == 2 && item.getFollowTime() != 0) {
            item.setFollowTime(0);
        }
        activity.contentView.bindData(item,activity.artistLoader);
        activity.pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectionChanged(int[] ids, int position) {
        activity.pictureAdapter.notifyDataSetChanged();
        activity.artistLoader.requestUserInfo(activity.artistId);
        for (int i = 0; i < ids.length; i++) {
            // There is no break here, so an id listed twice rebinds the header twice.
            if (ids[i] == activity.artistId) {
                Photographer artist = activity.artistLoader.getPhotographerById(activity.artistId);
                activity.contentView.bindData(artist, activity.artistLoader);
            }
        }
    }

    @Override
    public void onItemsLoaded(ArrayList<Photographer> list) {
        activity.pictureAdapter.notifyDataSetChanged();
        activity.artistAdapter.notifyDataSetChanged();
        activity.artistLoader.getPhotographer(0).toString();
        // The count of recommended photos already held becomes the offset, so the next works page
        // continues after them.
        activity.artistLoader.requestWorks(activity.artistId, activity.artistLoader.getPhotographer(0).getRecommendedPhotos().size(), "pd");
    }

    @Override
    public void onRefresh() {
        activity.artistAdapter.notifyDataSetChanged();
    }
}
