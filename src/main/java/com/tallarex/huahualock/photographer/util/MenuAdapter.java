/*
 * List adapter for the menu lists that shows each Area's name in a choose_item row. Selection is
 * kept as a position plus a name, and rows are highlighted by comparing their text to that name.
 * Each row carries its position as a tag, so the shared AdapterClickListener can update the
 * selection and forward the click to clickCallback.
 */
package com.tallarex.huahualock.photographer.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallarex.huahualock.R;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter {
	private Context context;
	private List<Area> items;
	private int selectedBackground;
	private int normalBackground;
	/**
	 * -1 means no selection; setItems and setSelected change it.
	 */
	int selectedPosition = -1;
	private String selectedName = "";
	private View.OnClickListener itemClickListener;
	MenuAdapter.ItemClickListener clickCallback;
	private float scale;

	public MenuAdapter(Context context, List<Area> items, int selectedBackground, int normalBackground) {
		
		this.context = context;
		this.items = items;
		this.selectedBackground = selectedBackground;
		this.normalBackground = normalBackground;
		initClickListener();
	}
	private void initClickListener() {
		this.itemClickListener = new AdapterClickListener(this);
	}
	
	/**
	 * 设置选中的位置和文字
	 */
	public void setSelected(int selectedPosition) {
		// Positions at or past the end of the list are ignored; a valid one records the name and
		// redraws the list.
		if (items != null) {
			if (selectedPosition < items.size()) {
				this.selectedPosition = selectedPosition;
				this.selectedName = items.get(selectedPosition).getName();
				notifyDataSetChanged();
			}
		}
	}
	
	public  void setItems(int position, ArrayList<Area> items){
		// Stores the position even when it is out of range, and does not redraw by itself.
		this.selectedPosition = position;
		this.items = items;
		if (this.items != null) {
			if (position < this.items.size()) {
				this.selectedName = this.items.get(position).getName();
			}
		}
	}
	
	/**
	 * 获取选中的位置
	 */
	public int getSelectedPosition() {
		// Returns -1 when there is no list or the stored position is past its end.
		if (items != null && selectedPosition < items.size()) {
			return selectedPosition;
		} else {
			return -1;
		}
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
		LinearLayout layout;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			layout = (LinearLayout) inflater.inflate(R.layout.choose_item, parent, false);
		} else {
			layout = (LinearLayout) convertView;
		}
		// AdapterClickListener reads this position tag back on click.
		layout.setTag(position);
		String text = "";
		if (items != null && position < items.size()) {
			text = items.get(position).getName();
		}
		TextView tv = (TextView) layout.findViewById(R.id.choose_item_text);
		tv.setText(text);
		// Highlighting matches by name, so every row that shares the selected name is highlighted.
		if(this.selectedName != null && this.selectedName.equals(text)){
			layout.setBackgroundResource(R.drawable.line_right_nor);
		} else {
			layout.setBackgroundResource(R.drawable.line_right);
		}
		layout.setOnClickListener(itemClickListener);
		return layout;
	}

	public static interface ItemClickListener{
		void onItemClick(View view, int position);
	}
	
	public void setItemClickListener(ItemClickListener listener){
		this.clickCallback = listener;
	}
}
