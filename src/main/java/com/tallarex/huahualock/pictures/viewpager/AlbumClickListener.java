/*
 * Handles a tap on one album page. It reads the saved tag names and thumbnail summaries from
 * WallpaperTagPrefs, and only when both strings are non-empty does it start
 * PictureClassifyActivity with the page index in the "gallery_position" extra. The click is passed
 * to the adapter's trackAlbumClick whether or not the activity starts.
 */
package com.tallarex.huahualock.pictures.viewpager;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.display.WallpaperTagPrefs;
import com.tallarex.huahualock.pictures.pictureclassify.PictureClassifyActivity;

class AlbumClickListener implements View.OnClickListener {
	// AlbumPagerAdapter
	final AlbumPagerAdapter adapter;
	// 这个listener在ViewPager中的位置
	final int position;

	/**
	 *
	 * @param adapter
	 *            AlbumPagerAdapter
	 * @param position
	 *            这个listener在ViewPager中的位置
	 */
	AlbumClickListener(AlbumPagerAdapter adapter, int position) {
		// The adapter supplies the Context used to launch the activity and also does the event
		// tracking.
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		
			String tagNames = WallpaperTagPrefs.getInstance().getTagsName(adapter.context);
			String tagUrls = WallpaperTagPrefs.getInstance().getThumbSummaries(adapter.context);
			
			if (!tagNames.equals("") && !tagUrls.equals("")) {
				Intent intent = new Intent();

				intent.putExtra("gallery_position", this.position);
				
				intent.setClass(adapter.context, PictureClassifyActivity.class);
				
				adapter.context.startActivity(intent);
			}
			
		
		adapter.trackAlbumClick(adapter.context, position);
	}
}
