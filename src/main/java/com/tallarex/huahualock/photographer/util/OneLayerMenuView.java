/*
 * Single-column menu that lists a given set of Area names and reports a tapped entry through
 * onSelectListener via OneLayerItemClickListener. The adapter is given this same areas list, and
 * the first entry starts out selected and scrolled to.
 */
package com.tallarex.huahualock.photographer.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tallarex.huahualock.R;

import java.util.ArrayList;

public class OneLayerMenuView extends LinearLayout{
	private static final String TAG = OneLayerMenuView.class.getSimpleName();
	private Context context;
	private ListView listView;
	private MenuAdapter adapter;
	private int selectedIndex = 0;
	AreaSelectListener onSelectListener;
	
	ArrayList<Area> areas;
	
	public OneLayerMenuView(Context context, AttributeSet attrs){
		super(context, attrs);
		// When built from layout attributes, the view starts with an empty list.
		this.areas = new ArrayList<Area>();
		this.context = context;
		initViews(this.context);
	}

	private void initViews(Context context){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.photoerselect_filter_one, this, true);
		listView = (ListView) findViewById(R.id.filter_listView);
		adapter = new MenuAdapter(context, areas, R.color.gray_button, R.color.transparent);
		// selectedIndex is always 0, so the first entry's name becomes the highlighted one
		// whenever the list is non-empty.
		adapter.setItems(selectedIndex, areas);
		listView.setAdapter(adapter);
		adapter.setItemClickListener(new OneLayerItemClickListener(this));
		scrollToSelection();
	}
	
	public void scrollToSelection(){
		listView.setSelection(selectedIndex);
	}
	public void setCascadingMenuViewOnSelectListener(AreaSelectListener listener){
		onSelectListener = listener;
	}
	public OneLayerMenuView(Context context, ArrayList<Area> areas) {
		super(context);
		this.areas = areas;
		this.context = context;
		initViews(this.context);
	}

}
