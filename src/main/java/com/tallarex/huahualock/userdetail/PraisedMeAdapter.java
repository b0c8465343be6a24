/*
 * Lists praise notifications, one row per PraiseItem, with the sender's nickname, a short
 * formatted date, a round avatar and the praised picture. getView recycles rows through
 * PraisedViewHolder. It attaches an avatar listener that opens the sender's page and a picture
 * listener that opens the wallpaper preview. sendFollowRequest builds the same follow GET as the
 * follow list, but PraisedMeResponseCallback receives its reply.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.xutils.x;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppUtils;

import java.util.List;

public class PraisedMeAdapter extends BaseAdapter {

	Context context;
	List<PraiseItem> items;
	private LayoutInflater inflater;

	public PraisedMeAdapter(Context context, List<PraiseItem> list) {
		this.context = context;
		this.items = list;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PraisedViewHolder holder;

		if(convertView==null){
			convertView = inflater.inflate(R.layout.listview_item_praised_me, null);
			holder = new PraisedViewHolder();
			
			holder.senderText = (TextView) convertView.findViewById(R.id.sender_name);
			holder.dateText = (TextView) convertView.findViewById(R.id.praise_date);
			holder.timeText = (TextView) convertView.findViewById(R.id.parise_time);
			holder.praisedImage = (ImageView) convertView.findViewById(R.id.praised_img);
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_head_img);
			holder.topLine = (TextView) convertView.findViewById(R.id.tv_top_line);
			
			convertView.setTag(holder);
		}else{
			holder = (PraisedViewHolder) convertView.getTag();			
		}
		
		holder.senderText.setText(items.get(position).nickname);
		// AppUtils.formatShortTime uses the adapter's context to turn createdAt into the displayed
		// date.
		holder.dateText.setText(AppUtils.formatShortTime(context, items.get(position).createdAt));
		
		// Only position 0 shows the top divider. INVISIBLE keeps its height on the other rows.
		if(position == 0){
			holder.topLine.setVisibility(View.VISIBLE);
		}else{
			holder.topLine.setVisibility(View.INVISIBLE);
		}
		
		ImageOptions option = new ImageOptions.Builder()
                .setFailureDrawableId(R.drawable.icon_user).setLoadingDrawableId(R.drawable.icon_user).setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true).setRadius(10000).build();
		// toFullImageUrl prefixes the base URL to relative avatar and picture paths.
		x.image().bind(holder.headImage, AppUtils.toFullImageUrl(items.get(position).headImgUrl), option);

		holder.headImage.setOnClickListener(new PraisedMeHeadClickListener(this, position));
		
		// Pictures use the common default drawable while loading and on failure, and are not
		// rounded like the avatars.
		ImageOptions option_pic = new ImageOptions.Builder()
				.setFailureDrawableId(R.drawable.default_common).setLoadingDrawableId(R.drawable.default_common).setImageScaleType(ImageView.ScaleType.CENTER_CROP).setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true).build();

		x.image().bind(holder.praisedImage, AppUtils.toFullImageUrl(items.get(position).imageUrl), option_pic); 
		holder.praisedImage.setOnClickListener(new PraisedMeImageClickListener(this, position));
		return convertView;
	}

	/**
	 * Sends the stored user id and the target id taId to the follow endpoint, with
	 * PraisedMeResponseCallback as the handler.
	 */
	private void sendFollowRequest(int taId){

		RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.followPath);
		request.addParameter("user_id", PreferenceStore.getInstance().getHhid(context));
		request.addParameter("follow", taId);

		x.http().get(request, new PraisedMeResponseCallback(this));
	}
	
	/**
	 * Holds a row's child views so recycled rows skip findViewById.
	 */
	static class PraisedViewHolder{
		ImageView headImage;
		TextView senderText; 
		TextView dateText;
		TextView timeText;
		ImageView praisedImage;
		TextView topLine;
	}
}
