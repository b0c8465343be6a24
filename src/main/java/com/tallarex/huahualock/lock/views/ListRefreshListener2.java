/*
 * Rebuilds the screen-lock pager when the app's wallpaper list changes. It reloads the list and
 * calls getDefaultList when the list is empty. Once a pager adapter exists, it moves the current
 * pages to oldPages, creates one LockScreenView2 per wallpaper and notifies the adapter.
 */
package com.tallarex.huahualock.lock.views;

import com.tallarex.huahualock.main.AppContext;
import com.tallarex.huahualock.utils.Logger;

class ListRefreshListener2 implements AppContext.WallpaperListener {

    final ScreenLockView host;

    ListRefreshListener2(ScreenLockView host) {

        this.host = host;
    }

    @Override
    public void onWallpapersChanged() {

        host.wallpapers = AppContext.getInstance().getWallpapers(false);
        if ((host.wallpapers == null || host.wallpapers.size() == 0)) {
            host.getDefaultList();
        }
        if (host.pagerAdapter != null) {
            Logger.log("refresh here");
            host.wallpapers = AppContext.getInstance().getWallpapers(false);
            // Old pages are moved to oldPages instead of dropped, so they stay reachable after the
            // swap.
            host.oldPages.addAll(host.pages);
            host.pages.clear();
            // If the list is still null, the pager is left with no pages.
            if (host.wallpapers != null)
                for (int i = 0; i < host.wallpapers.size(); i++) {
                    LockScreenView2 v = LockScreenView2.createView(host.context,
                            host.wallpapers.get(i), host);
                    host.pages.add(v);
                }
            host.pagerAdapter.notifyDataSetChanged();
        }
    }
}
