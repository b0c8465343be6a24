/*
 * Tests of AlbumSelectedActivity with its TypeSelectionView, opened with the info and picturesIds
 * extras that the feed's album card sends. The activity loads the listed pictures into feedItems,
 * which back both a grid adapter and a list adapter. The tests check the header, the view
 * switching and the back button, the grid cell actions, the handling of follow broadcasts, and how
 * an album without ids or a picture without a size ratio is shown.
 */
package com.tallarex.huahualock.selections.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tallarex.huahualock.AppTestSupport;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.login.UserActivity;
import com.tallarex.huahualock.selections.AlbumSelectedActivity;
import com.tallarex.huahualock.selections.FeedItem;
import com.tallarex.huahualock.selections.adapter.ArtistGridAdapter;
import com.tallarex.huahualock.selections.adapter.ArtistViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The album screen (AlbumSelectedActivity + TypeSelectionView) opened with the extras the feed's album card sends.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumScreenTest extends AppTestSupport {

	/**
	 * The activity from the latest open(); the back-button check reads it.
	 */
	private AlbumSelectedActivity activity;

	/**
	 * Builds the activity with the given extras and returns its content view as the album view.
	 */
	private TypeSelectionView open(Intent extras) {
		Intent intent = new Intent(app, AlbumSelectedActivity.class).putExtras(extras);
		activity = Robolectric.buildActivity(AlbumSelectedActivity.class, intent).setup().get();
		return (TypeSelectionView) content(activity);
	}

	/**
	 * Opens special 4 with the given picture ids, using the same extras as the feed's card.
	 */
	private TypeSelectionView open(int... ids) {
		// info holds, in order, the special id, the title, the description and the cover image
		// URL.
		return open(new Intent().putExtra("info", new String[] { "4", "插画专题", "纸上的春天", server.url() + "upload/special/4.png" })
				.putExtra("picturesIds", ids));
	}

	@Test
	public void opensWithItsHeaderAndPictures() {
		TypeSelectionView album = open(12, 13, 14, 15);
		assertTrue(texts(album.topLayout).contains("插画专题"));
		assertTrue(texts(album.topLayout).contains("纸上的春天"));
		// The count is the number of ids passed, so four ids read as "4 张".
		assertEquals("4 张", album.countText.getText().toString());
		waitFor(() -> album.feedItems.size() == 4);
		FeedItem first = album.feedItems.get(0);
		assertEquals(12, first.pictureIds.get(0).picId);
		assertEquals("墨色小鹿", first.userName);
		assertEquals(View.VISIBLE, album.gridContainer.getVisibility());

		// Switching to thumbnails and then to big pictures leaves the list container shown.
		album.thumbnailView.performClick();
		album.bigPictureView.performClick();
		assertEquals(View.VISIBLE, album.listContainer.getVisibility());
		album.backButton.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aLikeCountIsNotShownAsMyLike() {
		TypeSelectionView album = open(1);
		waitFor(() -> album.feedItems.size() == 1);
		View row = album.listAdapter.getView(0, null, album.pictureListView);
		assertEquals("2", ((TextView) row.findViewById(R.id.praise_num)).getText().toString());
		// Picture 1 has two likes, but logged out the heart keeps the unpressed like_nor drawable.
		assertEquals(R.drawable.like_nor, shadowOf(row.findViewById(R.id.praised_pic).getBackground()).getCreatedFromResId());
	}

	@Test
	public void gridCellsLikeOpenTheAuthorAndPreview() throws Exception {
		login(100006);
		TypeSelectionView album = open(13);
		waitFor(() -> album.feedItems.size() == 1);
		// The grid cell is created and bound by hand so its views can be clicked directly.
		ArtistViewHolder cell = (ArtistViewHolder) album.gridAdapter.onCreateViewHolder(album.recyclerView, 0);
		album.gridAdapter.onBindViewHolder(cell, 0);
		int likes = server.praiseCount(13);
		cell.praiseButton.performClick();
		// A like sent for 100006 on picture 13 raises the cell's count by one.
		waitFor(() -> server.praised(100006, 13) && cell.countText.getText().toString().equals(String.valueOf(likes + 1)));

		cell.nameText.performClick();
		Intent profile = nextStarted();
		assertEquals(UserActivity.class.getName(), profile.getComponent().getClassName());
		// The name opens the author's profile, 100004 for picture 13; the picture opens the
		// preview with its own id.
		assertEquals(100004, profile.getIntExtra("artistId", 0));
		cell.pictureView.performClick();
		assertEquals(13, new JSONObject(nextStarted().getStringExtra("wallpaper")).getInt("id"));
	}

	@Test
	public void followBroadcastsUpdateTheAlbumCards() {
		TypeSelectionView album = open(12);
		waitFor(() -> album.feedItems.size() == 1);
		// 100004 is the author of picture 12, so status "1" in the broadcast must mark that card
		// as followed.
		app.sendBroadcast(new Intent("tallarex.action.UpdateFollowInfo").setPackage(app.getPackageName())
				.putExtra("follow_id", "100004").putExtra("status", "1"));
		waitFor(() -> "1".equals(album.feedItems.get(0).userFollowStatus));
	}

	@Test
	public void infoWithoutPictureIdsOpensAnEmptyAlbum() {
		// With info but no picturesIds the album opens empty and reads "0 张".
		TypeSelectionView album = open(new Intent().putExtra("info", new String[] { "7", "t", "d", "" }));
		assertEquals("0 张", album.countText.getText().toString());
	}

	@Test
	public void aGridCellWithoutRatioIsSquare() {
		List<FeedItem> items = new ArrayList<>();
		FeedItem item = new FeedItem();
		// A ratio of 0 means no known size; the cell then falls back to equal width and height.
		item.imgWidthHeightRatio = 0;
		items.add(item);
		ArtistGridAdapter grid = new ArtistGridAdapter(host(), items, false);
		ArtistViewHolder cell = grid.createHolder(null, 0);
		grid.bindHolder(cell, 0);
		assertEquals(cell.pictureView.getLayoutParams().width, cell.pictureView.getLayoutParams().height);
	}
}
