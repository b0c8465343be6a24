/*
 * Lists the albums of the first photographer held by a PhotographerLoader, one row per album with
 * a nested thumbnail grid. Each bind builds a fresh PhotoGridAdapter for the row and an
 * ExpandClickListener on its status label; the grid shows at most nine cells until expanded, then
 * one cell per album picture. Cells load images from the photographer's recommended photos by
 * position, and a tap opens PreViewActivity through PhotoClickListener.
 */
package com.tallarex.huahualock.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import org.xutils.x;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.model.GiftItem;
import com.tallarex.huahualock.photographer.util.PhotographerLoader;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;

public class PhotoAlbumAdapter extends BaseAdapter{
    Context context ;
    PhotographerLoader albumData;
    private LayoutInflater inflater ;
    /**
     * Read and flipped by every row's ExpandClickListener; each grid adapter keeps its own copy,
     * updated through setExpanded.
     */
    Boolean expandAll = false ;

    public PhotoAlbumAdapter(Context context, PhotographerLoader albumData){
        this.context = context ;
        this.inflater = LayoutInflater.from(context);
        this.albumData = albumData ;
    }
    @Override
    public int getCount() {
        // Photographer 0 may be absent before data loads; the list then shows no rows.
        return  albumData.getPhotographer(0) != null? albumData.getPhotographer(0).getAlbums().size():0;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AlbumViewHolder holder = null ;

        if(view == null){
            // Inflated with a null parent, so the root layout params from the XML are not applied.
            view = inflater.inflate(R.layout.listview_item_small_profile,null);
            holder = new AlbumViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (AlbumViewHolder) view.getTag();
        }

        // Reached only for positions below getCount, which is nonzero only when photographer 0
        // exists.
        final GiftItem album = albumData.getPhotographer(0).getAlbums().get(i);
        final AlbumViewHolder holderV = holder ;
        holder.nameText.setText(album.getName());
        holder.likedCountText.setVisibility(View.GONE);
        holder.picCountText.setText(album.getNum()+"张作品");
        // A new grid adapter per bind starts collapsed, so a recycled row does not keep the
        // expansion of the album it showed before.
        final PhotoGridAdapter adapter1 = new PhotoGridAdapter(album);
        holder.gridView.setAdapter(adapter1);
        holder.statusText.setOnClickListener( new ExpandClickListener(this,holderV,adapter1));

        return view;
    }


   public class PhotoGridAdapter extends BaseAdapter{
        GiftItem album;
        Boolean expanded = false ;
        // enclosing adapter, reached by PhotoClickListener
        final PhotoAlbumAdapter outer = PhotoAlbumAdapter.this;
        public PhotoGridAdapter(GiftItem album){
            this.album = album ;
        }

        /**
         * Stores the state and notifies the grid, which re-queries getCount and redraws its cells.
         */
        public void setExpanded(Boolean status){
            expanded = status ;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Collapsed gives min(num, 9), e.g. num 14 gives 9 and num 5 gives 5; expanded gives
            // num itself, e.g. 14.
            int count = 9 ;
            if(!expanded){
                int size = album.getNum();
                count = size>9? 9 : size ;
            }else{
                count = album.getNum();
            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ImageView item ;
            if(view == null){
                item = new ImageView(context);
                // Three cells per row: screen width less 32dp and a margin of 40px per 720px of
                // width, divided by 3; at width 1080, if dpToPx returns 96, (1080 - 96 - 60) / 3 =
                // 308px square.
                int imgWidth = (AppConfig.screenWidth - AppUtils.dpToPx(context, 32)
                        - AppConfig.screenWidth * 40 / 720) / 3;
                // AbsListView.LayoutParams because the cell's parent is the grid.
                item.setLayoutParams(new AbsListView.LayoutParams(imgWidth,imgWidth));
            }else{
                item = (ImageView) view;
            }
            org.xutils.image.ImageOptions options1 = new org.xutils.image.ImageOptions.Builder().build();
            // Positions past the loaded recommended photos get the default drawable and no new
            // click listener.
            if( i < albumData.getPhotographer(0).getRecommendedPhotos().size()){
                x.image().bind( item, albumData.getPhotographer(0).getRecommendedPhotos().get(i).getResolvedT360(),options1);
                item.setOnClickListener(new PhotoClickListener(this,i));
            }else{
                item.setImageResource(R.drawable.default_common);
            }
            return item;
        }
    }
}
