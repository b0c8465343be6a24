/*
 * Shows a follow list, one row per FollowItem, with nickname, level, a verification badge, round
 * avatar and a follow toggle button. getView recycles rows through FollowViewHolder and wires an
 * avatar listener and a button listener on each row. The button listener calls sendFollowRequest,
 * whose xUtils GET is answered by FollowResponseCallback, which adjusts the stored follow count.
 * The listeners and the callback read the package-visible context and items fields.
 */
package com.tallarex.huahualock.userdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xutils.x;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppUtils;

import java.util.List;

public class FollowAdapter extends BaseAdapter {
	
	Context context;
	List<FollowItem> items;
	private LayoutInflater inflater;
	
	public FollowAdapter(Context context, List<FollowItem> list) {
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		FollowViewHolder holder;
		
		if(convertView==null){
			convertView = inflater.inflate(R.layout.listview_item_follow, null);
			
			holder = new FollowViewHolder();
			
			holder.nicknameText = (TextView) convertView.findViewById(R.id.tv_nikename);
			holder.levelText = (TextView) convertView.findViewById(R.id.tv_lvl);
			holder.vipNameText = (TextView) convertView.findViewById(R.id.tv_vip_name);
			holder.descriptionText = (TextView) convertView.findViewById(R.id.tv_description);
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_head_img);
			holder.followButton = (TextView) convertView.findViewById(R.id.tv_follow);
			holder.topLine = (TextView) convertView.findViewById(R.id.tv_top_line);
			holder.vipContainer = (LinearLayout) convertView.findViewById(R.id.ll_vip_container);
			
			convertView.setTag(holder);
		}else{
			holder =(FollowViewHolder) convertView.getTag();
			
		}
		
		holder.nicknameText.setText(""+items.get(position).nickname);
		
		Log.e("ww_follow", items.get(position).level);
		// An empty or null level shows as Lv0. Otherwise the raw level string follows "Lv", e.g.
		// "3" becomes Lv3.
		if (TextUtils.isEmpty(items.get(position).level)) {
			holder.levelText.setText("Lv0");
		} else  {
			holder.levelText.setText("Lv"+items.get(position).level);
		}
		
		// Only an auth value of Y, in any letter case, shows the badge. Role 1 is labeled as a
		// certified photographer and any other role as a certified painter.
		if (items.get(position).auth.equalsIgnoreCase("Y")) {
			holder.vipContainer.setVisibility(View.VISIBLE);
			TextView tv = (TextView) holder.vipContainer.findViewById(R.id.tv_vip_name);
			if (items.get(position).role == 1) {
				tv.setText("认证摄影师");
			} else {
				tv.setText("认证书画家");
			}
		} else {
			holder.vipContainer.setVisibility(View.GONE);
		}
		
		
		// Only the first row shows its top divider. The other rows use INVISIBLE, which keeps the
		// divider's space.
		if(position == 0){
			holder.topLine.setVisibility(View.VISIBLE);
		}else{
			holder.topLine.setVisibility(View.INVISIBLE);
		}
		// The background follows the item's enabled flag, which FollowButtonClickListener flips.
		// It is set on every bind so a recycled row does not keep the previous item's state.
		if(items.get(position).enabled){
			holder.followButton.setBackgroundResource(R.drawable.concern_sel);
		}else{
			holder.followButton.setBackgroundResource(R.drawable.concern);
		}
		
		ImageOptions option = new ImageOptions.Builder()
                .setFailureDrawableId(R.drawable.icon_user).setLoadingDrawableId(R.drawable.icon_user).setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true).setRadius(10000).build();
		// toFullImageUrl prefixes the base URL to a relative avatar path and keeps a full one.
		x.image().bind(holder.headImage, AppUtils.toFullImageUrl(items.get(position).headImgUrl), option);

		holder.headImage.setOnClickListener(new FollowHeadClickListener(this, position));
		
		holder.followButton.setOnClickListener(new FollowButtonClickListener(this, position));
		return convertView;
	}

	/**
	 * Sends the stored user id and the given value, which callers pass as a followId, to the
	 * follow endpoint. FollowResponseCallback handles the reply asynchronously.
	 */
	final void sendFollowRequest(int position) {
			RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.followPath);
			request.addParameter("user_id", PreferenceStore.getInstance().getHhid(context));
			request.addParameter("follow", position);

			x.http().get(request, new FollowResponseCallback(this));
		}
	
	/**
	 * Holds a row's child views so recycled rows skip findViewById.
	 */
	static class FollowViewHolder{
		
		ImageView headImage;
		TextView nicknameText; 
		TextView levelText; 
		TextView vipNameText; 
		TextView descriptionText;
		TextView followButton;
		TextView topLine;
		LinearLayout vipContainer;
	}
}
