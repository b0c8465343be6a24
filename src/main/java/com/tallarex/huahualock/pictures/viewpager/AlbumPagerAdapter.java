/*
 * Feeds album pages to a ViewPager. setData stores the titles and one row of image URLs per album,
 * and createView binds a new or recycled AlbumItemView to one position. The page count is the
 * length of titles, so it is zero until setData runs. Images load through the Universal Image
 * Loader singleton only while the ready flag is true, and every bind also attaches a fresh
 * AlbumClickListener, which calls back into trackAlbumClick.
 */
package com.tallarex.huahualock.pictures.viewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.R;

/**
 * ViewPager的Adapter
 */
public class AlbumPagerAdapter extends RecyclingPagerAdapter {

	// 每项的标题
	private String[] titles = new String[0];
	// 存放图片URL的二维数组
	private String[][] imageUrls = new String[][] {};
	// imageUrls中的URL无效时所用的占位图URL
	private String[] placeholderUrls = new String[] { "", "", "", "", "", "" };
	// 上下文
	final Context context;

	/**
	 * The stub, empty-URI and failure cases all show the wallpapertags drawable. RGB_565 uses 2
	 * bytes per pixel instead of ARGB_8888's 4, and results are cached both in memory and on disk.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.wallpapertags)
			.showImageForEmptyUri(R.drawable.wallpapertags)
			.showImageOnFail(R.drawable.wallpapertags)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheInMemory(true)
			.cacheOnDisc(true).build();

	// 如果图片准备好了，设为true
	private boolean showImages = false;

	public AlbumPagerAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 *
	 * @param isReady
	 *            图片准备好了就设为true
	 * @param titles
	 *            标题文字
	 * @param imageUrls
	 *            存放各个专辑中图片URL的二维数据
	 */
	public void setData(boolean isReady, String[] titles, String[][] imageUrls) {
		// The fields are assigned before notifyDataSetChanged because the recreated pages read
		// them in createView.
		this.showImages = isReady;
		this.titles = titles;
		this.imageUrls = imageUrls;
		// 更新显示
		this.notifyDataSetChanged();
	}

	@Override
	public View createView(final int position, View convertView,
			ViewGroup container) {

		AlbumItemView itemView;
		if (convertView == null) {
			// 新增的View
			itemView = new AlbumItemView(context);

			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			itemView.setLayoutParams(param);

		} else {
			// 回收利用的View
			itemView = (AlbumItemView) convertView;
		}

	
		// ImageLoader.getInstance().displayImage needs an initialized loader, so a default
		// configuration is applied here before any image is requested.
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration
				.createDefault(context);
		ImageLoader.getInstance().init(configuration);

		itemView.getImageViews();
		
		// When not ready, neither the images nor the title are touched: a new view keeps its
		// drawable backgrounds and empty title, and a recycled one keeps whatever it last showed.
		if (showImages) {
			// 如果图片已准备好,显示图片
			for (int i = 0; i < 6; i++) {
				if (itemView.getImageViews()[i] != null) {
					// getCount is the number of titles, so imageUrls needs as many rows, each with 6
					// non-null URLs. URLs under 6 characters load placeholderUrls[i] for that
					// slot.
					if (imageUrls[position][i].length() < 6) {
						ImageLoader.getInstance().displayImage(
								placeholderUrls[i], itemView.getImageViews()[i],
								displayOptions);
					} else {
						ImageLoader.getInstance().displayImage(
								imageUrls[position][i],
								itemView.getImageViews()[i], displayOptions);
					}
				} else {
					if (itemView.getImageViews()[i] == null) {
						itemView.getImageViews()[i] = new ImageView(context);
						ImageLoader.getInstance().displayImage(
								imageUrls[position][i],
								itemView.getImageViews()[i], displayOptions);
					}
				}
			}
			itemView.getTitleView().setText(titles[position]);
		}

		// 设置根布局的点击事件
		itemView.setOnClickListener(new AlbumClickListener(this, position));

		// 记录item在ViewPager中的位置
		itemView.setTag(position);

		return itemView;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public int getItemPosition(Object object) {
		// 数据更新后所有页面都重建
		return POSITION_NONE;
	}

	/**
	 * Positions 0 to 9 each send one fixed analytics event, e.g. position 4 sends
	 * clickAlbumAnimal; any other position sends nothing.
	 */
	public void trackAlbumClick(Context context, int position) {
		if (position == 0) {
			MobclickAgent.onEvent(context, "clickAlbumLandscape");
		} else if (position == 1) {
			MobclickAgent.onEvent(context, "clickAlbumArchitecture");
		} else if (position == 2) {
			MobclickAgent.onEvent(context, "clickAlbumPortrait");
		} else if (position == 3) {
			MobclickAgent.onEvent(context, "clickAlbumStillLife");
		} else if (position == 4) {
			MobclickAgent.onEvent(context, "clickAlbumAnimal");
		} else if (position == 5) {
			MobclickAgent.onEvent(context, "clickAlbumAestheticism");
		} else if (position == 6) {
			MobclickAgent.onEvent(context, "clickAlbumMacro");
		} else if (position == 7) {
			MobclickAgent.onEvent(context, "clickAlbumPlant");
		} else if (position == 8) {
			MobclickAgent.onEvent(context, "clickAlbumPainter");
		} else if (position == 9) {
			MobclickAgent.onEvent(context, "clickAlbumFood");
		}
	}
}
