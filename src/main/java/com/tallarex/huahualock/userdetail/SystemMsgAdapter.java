/*
 * Lists system messages, one row per SystemMessage, each with a fully formatted time and a title,
 * recycling rows through SystemMsgViewHolder. Tapping anywhere on a row opens that message's URL
 * in the web activity through SystemMsgClickListener.
 */
package com.tallarex.huahualock.userdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.utils.AppUtils;

import java.util.List;

public class SystemMsgAdapter extends BaseAdapter {
	
	Context context;
	List<SystemMessage> items;
	private LayoutInflater inflater;
	
	public SystemMsgAdapter(Context context, List<SystemMessage> list) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		SystemMsgViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_item_system_msg, null);
			holder = new SystemMsgViewHolder();
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.topLine = (TextView) convertView.findViewById(R.id.tv_top_line);
			convertView.setTag(holder);
		} else {
			holder = (SystemMsgViewHolder) convertView.getTag();
		}
		
		// AppUtils.formatFullTime uses the adapter's context to turn createdAt into the displayed
		// time.
		holder.timeText.setText(AppUtils.formatFullTime(context, items.get(position).createdAt));
		holder.titleText.setText(items.get(position).title);
		// Unlike the other lists, this one hides the divider on every row after the first with
		// GONE, so it takes no space.
		if(position == 0){
			holder.topLine.setVisibility(View.VISIBLE);
		}else{
			holder.topLine.setVisibility(View.GONE);
		}
		// The listener covers the whole row and is replaced on each bind, so a recycled row opens
		// the URL of the item it now shows.
		convertView.setOnClickListener(new SystemMsgClickListener(this, position));
		
		return convertView;
	}
	
	static class SystemMsgViewHolder {
		TextView timeText;
		TextView titleText;
		TextView topLine;
	}

}
