/*
 * Backs a RecyclerView grid of wallpaper cards held as FeedItem objects in wallpapers. The list
 * either comes straight from the caller or is rebuilt by setItems from a Photographer's
 * recommended photos. Each bind loads the avatar and the picture through xUtils and sizes the
 * picture from the screen width. It also attaches listeners that open a profile or a preview, or
 * send a like. Those listener classes read context and wallpapers directly, so both fields stay
 * package-private and must hold the current data.
 */
package com.tallarex.huahualock.selections.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.xutils.x;
import org.xutils.image.ImageOptions;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.model.Content;
import com.tallarex.huahualock.photographer.util.Photographer;
import com.tallarex.huahualock.photographer.util.PhotographerLoader;
import com.tallarex.huahualock.selections.FeedItem;
import com.tallarex.huahualock.selections.SelectionDetail;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ArtistGridAdapter extends RecyclerView.Adapter {

    Context context;
    List<FeedItem> wallpapers;

    private PhotographerLoader photoHelper;
    private List<SelectionDetail> items;
    private LayoutInflater inflater;

    private RecyclerView.Adapter<ArtistViewHolder> selfAdapter = this;

    /**
     * Starts with an empty list that setItems fills later.
     */
    public ArtistGridAdapter(Context context, int columnCount, PhotographerLoader photoHelper) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.photoHelper = photoHelper;
        wallpapers = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up on the next bind; a null list
     * makes getItemCount return 0.
     */
    public ArtistGridAdapter(Context context, List<FeedItem> wallpaper, boolean isPhotographer) {
        this.wallpapers = wallpaper;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(Photographer photographer) {
        // A null photographer or a null photo list returns before clearing, so the current items
        // stay.
        if (photographer == null || photographer.getRecommendedPhotos() == null) {
            return;
        }

        wallpapers.clear();
        // Each recommended photo, cast to Content, becomes one FeedItem; the avatar URL and name
        // repeat for every entry, while the 360 image, the praise count as a decimal string and
        // the praised flag ("1" or "0") come from the photo.
        for (int i = 0; i < photographer.getRecommendedPhotos().size(); i++) {
            FeedItem feedItem = new FeedItem();
            feedItem.userHeadPicUrl = photographer.getHeadImgUrl();
            feedItem.srcImg360 = ((Content) photographer.getRecommendedPhotos().get(i)).getT360();
            feedItem.praisedNum = Integer.toString(((Content) photographer.getRecommendedPhotos().get(i)).getPraiseCount());
            feedItem.userName = photographer.getName();
            feedItem.userPraised = ((Content) photographer.getRecommendedPhotos().get(i)).isPraised() ?
                    "1" : "0";
            wallpapers.add(feedItem);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder s, int i) {
        bindHolder((ArtistViewHolder) s, i);
    }

    public ArtistViewHolder createHolder(ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.listview_item_special_grid, null);
        ArtistViewHolder holder = new ArtistViewHolder(view);
        return holder;
    }

    public void bindHolder(ArtistViewHolder holder, int position) {
        ImageOptions avatarOptions = new ImageOptions.Builder()
                .setFailureDrawableId(R.drawable.icon_user)
                .setLoadingDrawableId(R.drawable.icon_user)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
                .setUseMemCache(true)
                .setRadius(10000)
                .build();
        x.image().bind(holder.avatarView, AppUtils.toFullImageUrl(wallpapers.get(position).userHeadPicUrl), avatarOptions);
        holder.avatarView.setOnClickListener(new ArtistClickListener(this, position));

        ImageOptions pictureOptions = new ImageOptions.Builder()
                .setFailureDrawableId(R.drawable.default_common)
                .setLoadingDrawableId(R.drawable.default_common)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setUseMemCache(true)
                .build();
        // The picture width is half of the screen width less one 30dp margin, and the height keeps
        // the item's width-to-height ratio; for example, a 1080 px screen and a 90 px margin give
        // (1080 - 90) / 2 = 495 px wide, and a ratio of 0.5 makes it 990 px tall.
        RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) holder.pictureView.getLayoutParams();
        imageViewParams.width = (AppConfig.screenWidth - context.getResources().getDimensionPixelSize(R.dimen.common_dimen_30dp)) / 2;
        // A ratio of 0 is overwritten with 1.0 in the item itself, so the cell is square and the
        // division below never divides by zero.
        if (wallpapers.get(position).imgWidthHeightRatio == 0) {
            wallpapers.get(position).imgWidthHeightRatio = 1.0F;
        }
        imageViewParams.height = (int) (imageViewParams.width / wallpapers.get(position).imgWidthHeightRatio);
        holder.pictureView.setLayoutParams(imageViewParams);
        x.image().bind(holder.pictureView, AppUtils.toFullImageUrl(wallpapers.get(position).srcImg360), pictureOptions);
        holder.pictureView.setOnClickListener(new PreviewClickListener(this, position));

        // The shown count is parsed back from the stored string on every bind, so it reflects any
        // increment LikeCallback wrote into the item.
        int count = AppUtils.parseDigitsToInt(wallpapers.get(position).praisedNum);
        holder.countText.setText(String.valueOf(count));

        holder.nameText.setText(wallpapers.get(position).userName);
        holder.nameText.setOnClickListener(new ProfileClickListener(this, position));
        // Only the exact string "0" counts as not yet liked and gets a like listener; any other
        // value, including the timestamp LikeCallback stores, shows the selected icon with clicks
        // turned off.
        if (wallpapers.get(position).userPraised.equals("0")) {
            holder.praiseButton.setBackgroundResource(R.drawable.like_nor);
            holder.praiseButton.setClickable(true);
            holder.praiseButton.setOnClickListener(new LikeClickListener(this, position, holder));

        } else {
            holder.praiseButton.setBackgroundResource(R.drawable.like_sel);
            holder.praiseButton.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return wallpapers == null ? 0 : wallpapers.size();
    }
}
