/*
 * Tests of the pictures tab's album carousel. WallpaperTagCache fetches the tags and their
 * thumbnails from the server and stores them, loadCache reads them back, and AlbumPagerAdapter
 * turns each tag into a card in the ClipViewPager. The second test seeds the stored values by hand
 * to check how short and missing thumbnail lists are read.
 */
package com.tallarex.huahualock.pictures.viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.WallpaperTagPrefs;
import com.tallarex.huahualock.pictures.WallpaperTagCache;
import com.tallarex.huahualock.pictures.pictureclassify.PictureClassifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The album carousel of the pictures tab: tags and their thumbnails from the server, stored and read back by
 * WallpaperTagCache, shown by AlbumPagerAdapter in the ClipViewPager, a card opening its category.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumCarouselTest extends AppTestSupport {

	@Test
	public void showsTheSeededTagsThumbnailsAndOpensATag() {
		Activity host = host();
		// The real carousel layout is inflated so the pager is a genuine ClipViewPager.
		View page = host.getLayoutInflater().inflate(R.layout.layout_clipviewpager, null);
		ClipViewPager pager = (ClipViewPager) page.findViewById(R.id.clipviewpager);
		AlbumPagerAdapter adapter = new AlbumPagerAdapter(host);
		// The adapter is set before any data arrives; setData later fills it.
		pager.setAdapter(adapter);
		host.setContentView(page);

		// The fetch runs in the background, so the cache is polled until loadCache succeeds.
		WallpaperTagCache.fetchTags(host);
		waitFor(() -> WallpaperTagCache.loadCache(host));
		String[] names = WallpaperTagCache.getCachedTagNames(host);
		String[][] thumbs = WallpaperTagCache.getCachedThumbs(host);
		assertEquals(10, names.length);
		assertEquals("风景", names[0]);
		// The first thumbnail of 风景 is the server's 360-pixel file for wallpaper 3.
		assertEquals(server.url() + "upload/wallpaper/3_360.png", thumbs[0][0]);

		adapter.setData(true, names, thumbs);
		// Each card view is tagged with its position, which is how the first card is found once
		// the pager lays it out.
		waitFor(() -> pager.findViewWithTag(0) != null);
		AlbumItemView first = (AlbumItemView) pager.findViewWithTag(0);
		assertEquals("风景", first.getTitleView().getText().toString());
		first.performClick();
		Intent opened = nextStarted();
		assertEquals(PictureClassifyActivity.class.getName(), opened.getComponent().getClassName());
		// A card opens the category screen at its own position, 0 for the first tag.
		assertEquals(0, opened.getIntExtra("gallery_position", -1));
	}

	@Test
	public void aTagWithFewerThanSixThumbnailsShowsItsLinksThenPlaceholdersAndTagsWithoutThumbnailsAreNotLoaded() {
		Activity host = host();
		WallpaperTagPrefs.getInstance().setTagsId(host, ",19,");
		WallpaperTagPrefs.getInstance().setTagsName(host, ",风景,");
		// The thumbnail summary gives one tag only two links.
		WallpaperTagPrefs.getInstance().saveThumbSummaries(host, "[,http://h/a.png,,http://h/b.png,]");
		assertTrue(WallpaperTagCache.loadCache(host));
		String[] row = WallpaperTagCache.getCachedThumbs(host)[0];
		assertEquals("http://h/a.png", row[0]);
		assertEquals("http://h/b.png", row[1]);
		// Slots after the given links are filled with empty strings, so row[5], the sixth slot,
		// exists and is empty.
		assertEquals("", row[5]);

		AlbumPagerAdapter adapter = new AlbumPagerAdapter(host);
		adapter.setData(true, WallpaperTagCache.getCachedTagNames(host), WallpaperTagCache.getCachedThumbs(host));
		assertEquals("one tag, one card", 1, adapter.getCount());
		// Building a card whose row ends in empty placeholders must not throw.
		adapter.createView(0, null, new ClipViewPager(host));

		WallpaperTagPrefs.getInstance().setTagsId(host, ",19,,20,");
		WallpaperTagPrefs.getInstance().setTagsName(host, ",风景,,建筑,");
		// Two tags are stored but only the first has a thumbnail.
		WallpaperTagPrefs.getInstance().saveThumbSummaries(host, "[,http://h/a.png,, ]");
		// loadCache refuses the stored values when a tag has no thumbnails.
		assertFalse(WallpaperTagCache.loadCache(host));
	}
}
