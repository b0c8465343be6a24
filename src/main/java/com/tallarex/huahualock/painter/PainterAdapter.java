/*
 * Feeds a pull-to-refresh grid of painters from a PhotographerLoader that the adapter creates and
 * first queries, at offset 0 with the stored hhid, in its constructor. getView reuses row views
 * through a ViewHolder, binds avatar, name, verified badge, follow icon and the first recommended
 * work, and attaches click listeners that receive this adapter and the row's Photographer. Loader
 * results come back through PainterDataListener, which calls notifyDataSetChanged; firstLoad stays
 * true until that first result and is also read by PainterAttachListener. toggleFollow keeps a
 * row's follow icon and the photographer's followed value in step.
 */
package com.tallarex.huahualock.painter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.xutils.x;
import org.xutils.image.ImageOptions;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.photographer.util.Photographer;
import com.tallarex.huahualock.photographer.util.PhotographerLoader;

public class PainterAdapter extends BaseAdapter {
    Context context = null;
    PullToRefreshGridView gridView;
    private LayoutInflater inflater = null;
    /**
     * Owned by this adapter but also used directly by PainterView and the listener classes to
     * request pages and follows and to look up painters.
     */
    public PhotographerLoader painterMsg = null;
    /**
     * True until PainterDataListener receives the first loaded list; after that the cache write
     * and the reload on attach no longer happen.
     */
    Boolean firstLoad = true;

    public PainterAdapter(Context context, PullToRefreshGridView gv) {
        this.context = context;
        gridView=gv;
        inflater = LayoutInflater.from(this.context);
        painterMsg = new PhotographerLoader(context, new PainterDataListener(this));
        painterMsg.requestPaintings(null, null, "level", 0, PreferenceStore.getInstance().getHhid(context));
    }

    @Override
    public int getCount() {
        return painterMsg.getPhotographerCount();
    }

    /**
     * Both getItem and getItemId return the position itself; row data is read with
     * painterMsg.getPhotographer in getView instead.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        Photographer photographer = painterMsg.getPhotographer(position);
        // Only a fresh inflation looks up the child views; recycled rows take them from the tag,
        // so each branch below must set every view's state or a row would show an earlier
        // painter's values.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_for_painter, null);
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.iv_painter_headurl);
            viewHolder.nickname = (TextView) convertView.findViewById(R.id.tx_painter_nickname);
            viewHolder.verifiedLayout= (RelativeLayout) convertView.findViewById(R.id.rl_painter_v);
            viewHolder.concernIcon = (ImageView) convertView.findViewById(R.id.iv_painter_concern);
            viewHolder.workImage = (ImageView) convertView.findViewById(R.id.iv_paint_work);
            viewHolder.titleLayout= (RelativeLayout) convertView.findViewById(R.id.title_gradual);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With no photographer at this position the recycled views keep what they showed before;
        // only the title strip below changes.
        if(photographer != null){
            ImageOptions avatarOptions = new ImageOptions.Builder().setRadius(10000).build();
            x.image().bind(viewHolder.avatar, photographer.getHeadImgUrl(), avatarOptions);
            viewHolder.nickname.setText(photographer.getName());
            if ((photographer.getRecommendedPhotos() != null)&&(photographer.getRecommendedPhotos().size()>0)) {
                ImageOptions workOptions = new ImageOptions.Builder().build();

                //优先使用来源图片地址，没有时使用360尺寸图
                String url=null;
                 if(( (Content)photographer.getRecommendedPhotos().get(0)).getSourceInfo() !=null)
                     url=((Content)photographer.getRecommendedPhotos().get(0)).getSourceInfo().getUrl();
                // An empty source URL is treated the same as a missing one, so a source URL of ""
                // falls back to getT360.
                if (url == null ||url.isEmpty()) url = ((Content) photographer.getRecommendedPhotos().get(0)).getT360();
                x.image().bind(viewHolder.workImage, url, workOptions);
                viewHolder.workImage.setClickable(true);
                viewHolder.workImage.setOnClickListener(new PainterWorkClickListener(this,photographer));
            }else {
                viewHolder.workImage.setImageResource(R.color.transparent);
                viewHolder.workImage.setClickable(false);
            }

            if (photographer.getAuth().equals("Y")) {
                viewHolder.verifiedLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.verifiedLayout.setVisibility(View.INVISIBLE);
            }

           // followed holds 0 for not followed and a seconds timestamp otherwise; a followed
           // painter's icon gets the selected background but is hidden.
           if (photographer.getFollowed() != 0) {
                viewHolder.concernIcon.setBackgroundResource(R.drawable.concern_sel);
                viewHolder.concernIcon.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.concernIcon.setVisibility(View.VISIBLE);
                viewHolder.concernIcon.setBackgroundResource(R.drawable.concern);
            }
            viewHolder.avatar.setOnClickListener(new PainterAvatarClickListener(this,photographer));
            viewHolder.nickname.setOnClickListener(new PainterNameClickListener(this,photographer));
            viewHolder.concernIcon.setOnClickListener(new PainterFollowClickListener(this,photographer,viewHolder));
        }

        // Logs only for the second-to-last item: with 10 painters the position must be above 7 and
        // below 9, so only 8 matches.
        if(position>painterMsg.getPhotographerCount()-3 && position<painterMsg.getPhotographerCount()-1 && position<=painterMsg.getPhotographerCount()){
            Log.e("ww_paint","position:"+position+"mPainterMsg.photoGraphersTotal():"+painterMsg.getPhotographerCount());
        }
        // The title strip shows on positions 0 and 1 only; GONE elsewhere also frees its space in
        // recycled rows.
        if(position <2){
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
        }else {
            viewHolder.titleLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Flips a painter's follow state locally: following stores the current time in whole seconds
     * (1,234,567 ms stores 1234) and unfollowing stores 0. The icon gets the same background and
     * visibility getView would give for that value, so a later rebind shows the same state.
     */
    final void toggleFollow(final Photographer photographer, ImageView imgFollow) {
        if (photographer.getFollowed() != 0) {
            photographer.setFollowed(0);
            imgFollow.setBackgroundResource(R.drawable.concern);
            imgFollow.setVisibility(View.VISIBLE);

        } else {
            photographer.setFollowed((int) (System.currentTimeMillis() / 1000L));
            imgFollow.setBackgroundResource(R.drawable.concern_sel);
            imgFollow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps a row's child views in its tag so recycled rows skip findViewById; the follow listener
     * also holds it to reach concernIcon.
     */
    static class ViewHolder {
        ImageView avatar;
        TextView nickname;
        RelativeLayout verifiedLayout;
        ImageView concernIcon;
        ImageView workImage;
        RelativeLayout titleLayout;
    }
}
