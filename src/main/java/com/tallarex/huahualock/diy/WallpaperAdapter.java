/*
 * Supplies square thumbnail ImageViews for a grid of Content wallpapers, loading each item's
 * getT360 image through the xUtils image loader. The list is kept by reference rather than copied,
 * so the adapter reflects the caller's list as it stands. Positions double as item ids.
 */
package com.tallarex.huahualock.diy;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.DensityUtils;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

public class WallpaperAdapter extends BaseAdapter {
    private Context context;
    ImageOptions imageOptions;
    private LayoutInflater inflater;
    private int columnWidth;
    LinearLayout.LayoutParams columnLayoutParams;
    private List<Content> wallpapers = new ArrayList<Content>();

    public WallpaperAdapter(Context context, List<Content> wallpapers, int width) {
        // Both loading and failure show default_common, cropped to fill like the image itself, and
        // loaded images may be served from the memory cache.
        this.imageOptions = new ImageOptions.Builder().setFailureDrawableId(R.drawable.default_common)
                .setLoadingDrawableId(R.drawable.default_common).setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true).build();
        this.wallpapers = wallpapers;
        this.columnWidth = width;
        // wallpapers must be non-null, because its size is read here.
        Log.e("tj", "list " + wallpapers.size());
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.wallpapers.size();
    }

    @Override
    public Object getItem(int position) {
        return this.wallpapers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ImageView imageView;
        // Only new views are sized and padded; a recycled convertView keeps its setup and just
        // gets a new image bound.
        if (convertView == null) {
            imageView = new ImageView(this.context);
            Log.e("tj", columnWidth + "宽度");
            int paddingX = DensityUtils.dipToPx(context, 35);
            int paddingY = DensityUtils.dipToPx(context, 2.5f);
            // The side is (columnWidth - 35 dp) / 4. For example, a width of 1080 px with 35 dp at
            // 105 px gives (1080 - 105) / 4 = 243 px, with integer division dropping any
            // remainder.
            imageView.setLayoutParams(new AbsListView.LayoutParams(((columnWidth - paddingX) / 4),
                    ((columnWidth - paddingX) / 4)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(paddingY, paddingY, paddingY, paddingY);
        } else {
            imageView = (ImageView) convertView;
        }
        x.image().bind(imageView, wallpapers.get(position).getT360(), imageOptions);
        return imageView;
    }
}
