package com.tallarex.huahualock.lock.views;

import com.tallarex.huahualock.AppContext;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;

/**
 * Replaces the owner's list with a fresh copy when the wallpapers change. A null or empty result
 * keeps the old list, and itemIndex is reset only when it falls past the new list's end.
 */
class ListRefreshListener implements AppContext.WallpaperListener {
    final LockScreenView owner;

    ListRefreshListener(LockScreenView lockScreenView) {
        this.owner = lockScreenView;
    }

    @Override
    public void onWallpapersChanged() {
        if (AppContext.getInstance().getWallpapers(false) == null || AppContext.getInstance().getWallpapers(false).size() == 0) {
        } else {
            this.owner.itemList = new ArrayList();
            this.owner.itemList.addAll(AppContext.getInstance().getWallpapers(false));
            Logger.log("after size" + this.owner.itemList.size());
            if (this.owner.itemIndex >= this.owner.itemList.size()) {
                this.owner.itemIndex = 0;
            }
        }
    }
}
