package com.tallarex.huahualock.userdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.f_2;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppUtils;

import java.util.List;

/**
 * Keeps the caller's list reference, not a copy. The caller changes items and then calls
 * notifyDataSetChanged.
 */
public class CommentAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;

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
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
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
		
		// Only the final row hides its bottom line, so no separator follows it.
		if (position != items.size() - 1) {
			holder.bottomLine.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the line's space, so the last row keeps the same
			// height as the others.
			holder.bottomLine.setVisibility(View.INVISIBLE);
		}

		b.b.g.n options = new b.b.g.n.a_2()
				.c(R.drawable.icon_user)
				.b(R.drawable.icon_user)
				.b(ImageView.ScaleType.CENTER_CROP)
				.a(ImageView.ScaleType.CENTER_CROP).h(true)
				.a(10000).b();
		f_2.e().a(holder.avatarView,
				AppUtils.toFullImageUrl(items.get(position).headImgUrl),
				options);

		// Listeners are rebuilt on every bind, so a recycled row always carries its current
		// position.
		holder.avatarView.setOnClickListener(new CommentAvatarClickListener(this,position));
		
		b.b.g.n options2 = new b.b.g.n.a_2()
				.c(R.drawable.default_common)
				.b(R.drawable.default_common)
				.b(ImageView.ScaleType.CENTER_CROP)
				.a(ImageView.ScaleType.CENTER_CROP).h(true).b();
		// The comment image path is prefixed with the https base before toFullImageUrl. The avatar
		// URL is passed in as stored.
		f_2.e().a(holder.imageView,
				AppUtils.toFullImageUrl(ApiUrls.httpsBaseUrl + items.get(position).imageUrl),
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
