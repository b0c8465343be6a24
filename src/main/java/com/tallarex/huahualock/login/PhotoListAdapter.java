/*
 * Supplies one PostDetailView per recommended photo of the first photographer in a
 * PhotographerLoader, caching its child views in a PhotoViewHolder through the view tag. Binding a
 * row near the end of the loaded list asks the loader for the next page of works, so the list can
 * grow as the user scrolls while fewer photos than the photographer's total have loaded.
 */
package com.tallarex.huahualock.login;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.photographer.util.Photographer;
import com.tallarex.huahualock.photographer.util.PhotographerLoader;
import com.tallarex.huahualock.selections.detail.PostDetailView;

public class PhotoListAdapter extends BaseAdapter{


    Context context ;
    PhotographerLoader albumData ;

    public PhotoListAdapter(Context context,  PhotographerLoader albumData){
        this.context= context;
        this.albumData = albumData;
    }
    @Override
    public int getCount() {
        // Zero rows when photographer 0 or its photo list is absent.
        return (albumData.getPhotographer(0) != null && albumData.getPhotographer(0).getRecommendedPhotos() != null)?
                albumData.getPhotographer(0).getRecommendedPhotos().size() : 0 ;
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
        Photographer photographer = albumData.getPhotographer(0);
        Content pictureDesc = null;

        // The size check keeps get(i) from throwing when i is past the loaded list; pictureDesc
        // then stays null.
        if (photographer != null
                && photographer.getRecommendedPhotos() != null
                && photographer.getRecommendedPhotos().size() > i) {
            pictureDesc = photographer.getRecommendedPhotos()
                    .get(i);
            Log.e("ww_getView", "all_size:"+photographer.getRecommendedPhotos().size() + "position:"+ i +pictureDesc.toString());
        }

        PhotoViewHolder holder = null ;
        if(view == null){
            // The holder's views are looked up inside PostDetailView, so its layout must contain
            // these ids; missing ones stay null.
            view = new PostDetailView(context);
            holder = new PhotoViewHolder();
            holder.picture = (ImageView)view.findViewById(R.id.pictureLayoutPicture);
            holder.authPicture = (ImageView)view.findViewById(R.id.authPicture);
            holder.authorName = (TextView)view.findViewById(R.id.authorText1);
            holder.authorNote = (TextView)view.findViewById(R.id.authorText2);
            holder.messageCount = (TextView)view.findViewById(R.id.messageNumber);
            holder.praiseCount = (TextView)view.findViewById(R.id.praiseNumber);
            holder.authorLevel = (TextView)view.findViewById(R.id.authorLevelText);
            holder.description = (TextView)view.findViewById(R.id.textDescription);
            holder.likeCount = (TextView)view.findViewById(R.id.likeNumber);

            view.setTag(holder);
        }else{
            holder = (PhotoViewHolder) view.getTag();
        }

        // The two bounds together select only i == size - 2: with 20 photos loaded, binding row 18
        // requests more, provided 20 is below getImgNum(); the current size, 20, is passed as the
        // offset.
        if( photographer != null && photographer.getRecommendedPhotos() != null &&
                i > (photographer.getRecommendedPhotos().size() - 3 ) &&
                i< (photographer.getRecommendedPhotos().size() -1 ) &&
                i <= photographer.getRecommendedPhotos().size() &&
                (photographer.getRecommendedPhotos().size() <photographer.getImgNum()) ){
            // Rebinding that row before the new page arrives calls requestWorks again with the
            // same offset.
            albumData.requestWorks(photographer.getUserId(),photographer.getRecommendedPhotos().size(),"pd");
        }

        return view;
    }

    /**
     * Plain holder: getView fills it once per newly created row and fetches it from the tag on
     * reuse.
     */
    private  class PhotoViewHolder{
        public ImageView picture ;
        public ImageView authPicture ;
        public TextView  messageCount;
        public TextView  praiseCount;
        public TextView authorLevel;
        public TextView description;
        public TextView authorName;
        public TextView authorNote;
        public TextView likeCount;

    }
}
