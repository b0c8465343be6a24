/*
 * Fills a list with favorited wallpapers, one row per FavoriteItem, showing the owner's name,
 * praise count, round avatar and a picture sized to the item's aspect ratio. getView reuses rows
 * through a FavoriteViewHolder kept in the view tag, binds text, loads both images with xUtils and
 * attaches three click listeners. Each listener gets this adapter and the row position, and reads
 * the context, items and isDiy fields directly when tapped.
 */
package com.tallarex.huahualock.userdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.xutils.x;
import org.xutils.image.ImageOptions;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.AppUtils;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {

	Context context;
	List<FavoriteItem> items;
	private LayoutInflater inflater;
	/**
	 * Decides where a picture tap leads: true opens the DIY layout screen, false the preview
	 * screen (see FavoriteImageClickListener).
	 */
	boolean isDiy = false;

	
	public FavoriteAdapter(Context context,List<FavoriteItem> list, boolean isDiy) {
		this.context = context;
		this.items = list;
		this.isDiy = isDiy;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		
		FavoriteViewHolder holder;
		
		// Child views are inflated and looked up only for a new row; a recycled row already
		// carries its holder in its tag.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.listview_item_favorite, null);
			holder = new FavoriteViewHolder();
			
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.praisedText = (TextView) convertView.findViewById(R.id.tv_peiciren);
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_headpic);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
			
			convertView.setTag(holder);
		}else{
			holder = (FavoriteViewHolder) convertView.getTag();
		}
		
		// Concatenating with "" turns any value into text, so a null name shows as "null".
		holder.nameText.setText(""+items.get(position).name);
		holder.praisedText.setText(""+items.get(position).praised);
		
		// A new listener is created on every bind, so a recycled row always refers to the position
		// it now shows.
		holder.nameText.setOnClickListener(new FavoriteNameClickListener(this, position));
		
		ImageOptions option = new ImageOptions.Builder()
                .setFailureDrawableId(R.drawable.icon_user).setLoadingDrawableId(R.drawable.icon_user).setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true).setRadius(10000).build();
		x.image().bind(holder.headImage, AppUtils.toFullImageUrl(items.get(position).headImgUrl), option);
		
		holder.headImage.setOnClickListener(new FavoriteHeadClickListener(this, position));

		
		ImageOptions option_pic = new ImageOptions.Builder()
				.setFailureDrawableId(R.drawable.default_common).setLoadingDrawableId(R.drawable.default_common).setImageScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true).build();
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
		
		int width = 0;
			// Each picture takes half of the screen width left after subtracting
			// common_dimen_30dp, e.g. (1080 - 90) / 2 = 495px.
			width = (AppConfig.screenWidth - context.getResources().getDimensionPixelSize(R.dimen.common_dimen_30dp)) / 2;
		params.width = width; 
		
		// A ratio of 0 would give an infinite height. It is replaced by 1 in the item itself, so
		// the picture is square and later binds already see 1.
		if(items.get(position).ratio == 0.0f){
			items.get(position).ratio = 1.0f;
		}
		// Height is width divided by ratio (width over height), e.g. 495px at ratio 1.5 gives
		// 330px.
		params.height = (int) (params.width / items.get(position).ratio);
		holder.image.setLayoutParams(params);
		
		x.image().bind(holder.image, AppUtils.toFullImageUrl(items.get(position).imgUrl), option_pic);
		holder.image.setOnClickListener(new FavoriteImageClickListener(this, position));
		
		return convertView;
	}
	
	/**
	 * Holds a row's child views so recycled rows skip findViewById.
	 */
	static class FavoriteViewHolder{
		
		ImageView headImage;
		TextView nameText; 
		ImageView image; 
		TextView praisedText; 
		TextView extraText;


	}

}
