/*
 * Grid adapter for wallpaper tags with two modes set at construction. Local mode takes names and
 * icons from resource ids and matches cells against savedTagIds. Remote mode shows names with
 * images loaded by URL and matches against tagIds. A cell shows its selection overlay when its id
 * appears comma-wrapped in the stored selection string. That string is read again on every
 * getView, so callers only need notifyDataSetChanged after changing it.
 */
package com.tallarex.huahualock.main.settings;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.utils.AppConfig;

import java.util.HashMap;

public class WallpaperTagAdapter extends BaseAdapter {
	private Context context = null;
	private int[] tagIds = null;
	/** saved tag ids */
	private int[] savedTagIds = null;
	private String[] tagNames = null;
	/** tag name resource ids */
	private int[] nameResIds = null;
	/** tag icon resource ids */
	private int[] iconResIds = null;
	private LayoutInflater inflater = null;
	private String[] tagImageUrls = null;
	/**
	 * Must match the constructor used, because the arrays of the other mode stay null and getCount
	 * and getView would fail on them.
	 */
	private Boolean isLocal;
	private Handler handler;

	public WallpaperTagAdapter(Context context, int[] name, int[] icon,
			int[] savedTagIds, Boolean isLocal, Handler handler) {
		this.savedTagIds = savedTagIds;
		this.nameResIds = name;
		this.iconResIds = icon;
		this.context = context;
		this.isLocal = isLocal;
		this.handler = handler;
		this.viewCache = new HashMap<Integer, View>();
		inflater = LayoutInflater.from(context);
	}

	public WallpaperTagAdapter(Context context, String[] tagNames,
			String[] tagImages, int[] tagIds, Boolean isLocal, Handler handler) {
		this.tagIds = tagIds;
		this.tagNames = tagNames;
		this.tagImageUrls = tagImages;
		this.context = context;
		this.isLocal = isLocal;
		this.handler = handler;
		this.viewCache = new HashMap<Integer, View>();
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return isLocal ? nameResIds.length : tagNames.length;
	}

	@Override
	public Object getItem(int index) {
		// Items are identified only by position; getItem and getItemId both return it.
		return index;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Holds one view per position for the adapter's lifetime. The recycled convertView from the
	 * list is never reused, so a position always gets back its own view and holder.
	 */
	HashMap<Integer, View> viewCache;

	@Override
	public View getView(final int index, View convertView, ViewGroup arg2) {
		ViewHolder holder;
		if (viewCache.containsKey(index) && viewCache.get(index) != null) {
			convertView = viewCache.get(index);
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.night_item, null);
			// Square cell sized to 11/24 of the screen width, for example 495 px on a 1080 px
			// screen. The params are set here because inflating with a null parent drops the
			// layout's own params.
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AppConfig.screenWidth * 11 / 24,
					AppConfig.screenWidth * 11 / 24);
			convertView.setLayoutParams(lp);
			holder.nameText = ((TextView) convertView
					.findViewById(R.id.gridview_text));
			// The label height is a twelfth of the screen width, 90 px on a 1080 px screen.
			holder.nameText.setHeight(AppConfig.screenWidth / 12);
			holder.nameText.setTextColor(Color.WHITE);
			holder.nameText.setAlpha(1);
			holder.nameText.setGravity(Gravity.CENTER_VERTICAL);
			holder.iconView = ((ImageView) convertView
					.findViewById(R.id.gridview_icon));
			holder.selectedLayout = (RelativeLayout) convertView
					.findViewById(R.id.im_selected_relativelayout);
			holder.selectedLayout.setVisibility(View.GONE);
			convertView.setTag(holder);
			viewCache.put(index, convertView);
		}

		if (isLocal) {
			holder.nameText.setText(nameResIds[index]);
			holder.iconView.setBackgroundResource(iconResIds[index]);
			holder.selectedLayout.setBackgroundResource(R.drawable.wallpapertags_selected);
			// The overlay is hidden first so that a cached view does not keep a stale selection
			// after the tag is deselected.
			holder.selectedLayout.setVisibility(View.GONE);
			/* 依据全局设置的wallpaper tag 开关设置控件状态 */
			String str = PreferenceStore.getInstance().getSelectedTagIds(context);
			Log.e("为holder中的tv和img设置内容", str);
			// Matching on ",id," stops id 5 from matching inside ",15,".
			if (str.contains("," + this.savedTagIds[index] + ",")) {
				holder.selectedLayout.setVisibility(View.VISIBLE);
			}
		} else {
			holder.nameText.setText(tagNames[index]);
			ImageOptions options = new ImageOptions.Builder()
					.setFailureDrawableId(R.drawable.wallpapertags)
					.setLoadingDrawableId(R.drawable.wallpapertags)
					.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
					.setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true).build();
			// xUtils loads the URL into the icon, cropped to fill, and shows the tags drawable
			// while loading and on failure.
			x.image().bind(holder.iconView, tagImageUrls[index], options);
			holder.selectedLayout.setBackgroundResource(R.drawable.wallpapertags_selected);
			holder.selectedLayout.setVisibility(View.GONE);
			/* 依据全局设置的wallpaper tag 开关设置控件状态 */
			String str = PreferenceStore.getInstance().getSelectedTagIds(context);
			if (str.contains("," + this.tagIds[index] + ",")) {
				holder.selectedLayout.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	/**
	 * Views for one cell, stored as the cell's tag so the children of a cached view need no second
	 * lookup.
	 */
	static class ViewHolder {
		TextView nameText = null;
		ImageView iconView = null;
		RelativeLayout selectedLayout;
	}
}
