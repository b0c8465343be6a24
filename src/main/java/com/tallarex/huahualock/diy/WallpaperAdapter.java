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

import b.b.f_2;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter that shows each Content's T360 image in a square cell.
 */
public class WallpaperAdapter extends BaseAdapter {
    private Context context;
    b.b.g.n imageOptions;
    private LayoutInflater inflater;
    private int columnWidth;
    LinearLayout.LayoutParams columnLayoutParams;
    private List<Content> wallpapers = new ArrayList<Content>();

    public WallpaperAdapter(Context context, List<Content> wallpapers, int width) {
        this.imageOptions = new b.b.g.n.a_2().c(R.drawable.default_common)
                .b(R.drawable.default_common).b(ImageView.ScaleType.CENTER_CROP)
                .a(ImageView.ScaleType.CENTER_CROP).h(true).b();
        this.wallpapers = wallpapers;
        this.columnWidth = width;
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
        // Ids are just positions, so they are only stable while the list order does not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ImageView imageView;
        // Size and padding are set only on new cells. Recycled cells keep them and only get a new
        // image.
        if (convertView == null) {
            imageView = new ImageView(this.context);
            Log.e("tj", columnWidth + "宽度");
            int paddingX = DensityUtils.dipToPx(context, 35);
            int paddingY = DensityUtils.dipToPx(context, 2.5f);
            // Cell side is (columnWidth - 35 dp) / 4 with integer division. Example: width 1080 at
            // density 3 gives (1080 - 105) / 4 = 243 px.
            imageView.setLayoutParams(new AbsListView.LayoutParams(((columnWidth - paddingX) / 4),
                    ((columnWidth - paddingX) / 4)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(paddingY, paddingY, paddingY, paddingY);
        } else {
            imageView = (ImageView) convertView;
        }
        f_2.e().a(imageView, wallpapers.get(position).getT360(), imageOptions);
        return imageView;
    }
}
