/*
 * One-shot retry posted by MainActivity.showPicturesTab when the wallpaper tag cache failed to
 * load. It calls loadCache again and, on success, fills the adapter with tag names and thumbnails.
 * On a second failure it only shows a short toast and schedules no further attempt.
 */
package com.tallarex.huahualock.main;

import android.widget.Toast;

import com.tallarex.huahualock.pictures.WallpaperTagCache;
import com.tallarex.huahualock.pictures.viewpager.AlbumPagerAdapter;

class PictureLoadRetry implements Runnable {
      final MainActivity activity;
      final AlbumPagerAdapter adapter;
      PictureLoadRetry(MainActivity activity, AlbumPagerAdapter adapter) {
      this.activity = activity;
      this.adapter = adapter;
    }
            @Override
            public void run() {
              if (WallpaperTagCache.loadCache(activity.context)) {
                adapter.setData(
                    true,
                    WallpaperTagCache.getCachedTagNames(activity.context),
                    WallpaperTagCache.getCachedThumbs(activity.context));
              } else {
                Toast.makeText(activity.context, "网络状况不佳，请稍后再试哦", Toast.LENGTH_SHORT)
                    .show();
              }
            }
          }
