/*
 * Binds a list of CommentItem records to recycled ListView rows. getView inflates
 * listview_item_comment when no row is given, keeps its child views in a ViewHolder stored as the
 * view tag, and then fills the sender name, content, formatted date, a round avatar and a comment
 * image for the position. The adapter reads the caller's list by reference, so the caller calls
 * notifyDataSetChanged after changing it. Taps on the avatar and the image go to
 * CommentAvatarClickListener and CommentImageClickListener, which read this adapter's context and
 * items.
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

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppUtils;

import java.util.List;

public class CommentAdapter extends BaseAdapter {

	/**
	 * Package-private so the click listeners can start activities from it.
	 */
	Context context;
	private LayoutInflater inflater;

	/**
	 * The same list the caller passed in. The click listeners also read it by position when
	 * tapped.
	 */
	List<CommentItem> items;

	public CommentAdapter(Context context, List<CommentItem> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Rows are recycled. A null convertView means a new row must be inflated and its views
		// looked up once; otherwise the holder from the tag is reused. Because of that reuse,
		// every field below is set again for each position.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.listview_item_comment, null);
			holder = new ViewHolder();
			holder.senderName = (TextView) convertView
					.findViewById(R.id.sender_name);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.comment_date);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.comment_time);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.comment_img);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.iv_head_img);
			holder.topLine = (TextView) convertView
					.findViewById(R.id.tv_top_line);
			holder.bottomLine = (TextView) convertView
					.findViewById(R.id.tv_bottom_line);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.comment_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.senderName.setText(items.get(position).nickname);
		holder.contentView.setText(items.get(position).content);
		holder.dateView.setText(AppUtils.formatShortTime(
				context, items.get(position).createdAt));
		
		// Only the last row hides its bottom divider, and INVISIBLE keeps its space so row heights
		// stay equal. With 5 items, positions 0 to 3 show the line and position 4 hides it.
		if (position != items.size() - 1) {
			holder.bottomLine.setVisibility(View.VISIBLE);
		} else {
			holder.bottomLine.setVisibility(View.INVISIBLE);
		}

		// setRadius(10000) is far larger than any avatar view, so the image is drawn as a circle.
		// The user icon shows while loading and on failure.
		org.xutils.image.ImageOptions options = new org.xutils.image.ImageOptions.Builder()
				.setFailureDrawableId(R.drawable.icon_user)
				.setLoadingDrawableId(R.drawable.icon_user)
				.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
				.setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true)
				.setRadius(10000).build();
		x.image().bind(holder.avatarView,
				AppUtils.toFullImageUrl(items.get(position).headImgUrl),
				options);

		// A new listener is made on every bind, so a recycled view always carries the position it
		// currently shows.
		holder.avatarView.setOnClickListener(new CommentAvatarClickListener(this,position));
		
		org.xutils.image.ImageOptions options2 = new org.xutils.image.ImageOptions.Builder()
				.setFailureDrawableId(R.drawable.default_common)
				.setLoadingDrawableId(R.drawable.default_common)
				.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
				.setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP).setUseMemCache(true).build();
		// Like the avatar, the comment image goes through toFullImageUrl as stored.
		x.image().bind(holder.imageView,
				AppUtils.toFullImageUrl(items.get(position).imageUrl),
				options2);
		
		holder.imageView.setOnClickListener(new CommentImageClickListener(this,position));
		
		return convertView;
	}

	static class ViewHolder {
		TextView senderName;
		TextView contentView;
		TextView topLine;
		TextView bottomLine;
		TextView dateView;
		TextView timeView;
		ImageView avatarView;
		ImageView imageView;
	}

}
