/*
 * Supplies a cover-flow gallery with one card per entry in texts. getItemView reuses the
 * TagCardLayout row it is given, or builds a new one with wrap-content size. It then sets the card
 * title to texts[position] and starts six thumbnail loads from urls[position] through Universal
 * Image Loader. The same drawable serves as the stub, empty-URI and failure image. getItem returns
 * a placeholder drawable id, not card data.
 */
package com.tallarex.huahualock.pictures;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tallarex.huahualock.R;

public class ImageGalleryAdapter extends CoverFlowAdapter {

	/**
	 * This table has six entries, so getPlaceholderId and getItem accept only positions 0 to 5.
	 */
	private int[] placeholderIds = new int[]{
			R.drawable.wallpapertags,
			R.drawable.wallpapertags,
			R.drawable.wallpapertags,
			R.drawable.wallpapertags,
			R.drawable.wallpapertags,
			R.drawable.wallpapertags
	};
	private int[] imageIds = null;

	private String[] texts = null;
	private String[][] urls = null;
	private Context context = null;
	@Override
	public Object getItem(int position) {
		return getPlaceholderId(position);
	}

	public ImageGalleryAdapter(Context context, int[] imageIds, String[] texts, String[][] urls) {
		this.imageIds = imageIds;
		this.texts = texts;
		this.urls = urls;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The card count follows texts, so urls needs a row for each text, and each row needs six
		// addresses, for getItemView to index it.
		return texts.length;
	}


	public Integer getPlaceholderId(int position) {
		return placeholderIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getItemView(int position, View row, ViewGroup parent) {
		TagCardLayout tagCardLayout = null;
		if(row != null){
			tagCardLayout = (TagCardLayout)row;
		}
		else{
			tagCardLayout = new TagCardLayout(parent.getContext(), urls);
			tagCardLayout.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// RGB_565 uses two bytes per pixel and in-sample scaling shrinks decoded thumbnails;
		// memory and disk caching let a card that scrolls back into view redisplay without
		// fetching again.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.wallpapertags)
				.showImageForEmptyUri(R.drawable.wallpapertags)
				.showImageOnFail(R.drawable.wallpapertags)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType( ImageScaleType.IN_SAMPLE_INT)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
		ImageLoader.getInstance().init(config);
		tagCardLayout.getTitle().setText(texts[position]);
		tagCardLayout.getThumbs();
		// If a slot is empty, it gets a fresh ImageView so displayImage always has a target; for
		// example, position 2 loads urls[2][0] through urls[2][5].
		for(int i = 0; i < 6; i ++){
			if(tagCardLayout.getThumbs()[i] != null)
				ImageLoader.getInstance().displayImage(urls[position][i], tagCardLayout.getThumbs()[i], options);
			else if(tagCardLayout.getThumbs()[i] == null){
				tagCardLayout.getThumbs()[i] = new ImageView(context);
				ImageLoader.getInstance().displayImage(urls[position][i], tagCardLayout.getThumbs()[i], options);
			}
		}
		return tagCardLayout;
	}
}
