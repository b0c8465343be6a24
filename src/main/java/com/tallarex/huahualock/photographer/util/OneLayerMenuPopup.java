/*
 * Wraps a OneLayerMenuView in a full-width popup sized to its content. A chosen area is passed to
 * the popup's listener, and the popup then closes; without a listener it stays open.
 */
package com.tallarex.huahualock.photographer.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;

public class OneLayerMenuPopup extends PopupWindow{
	private Context context;
	private AreaSelectListener listener;
	private OneLayerMenuView layerView;
	private ArrayList<Area> areas = null;

	public OneLayerMenuPopup(Context context, ArrayList<Area> areas) {
		super(context);
		this.context = context;
		this.areas = areas;
		initView();
	}
	
	/**
	 * Only replaces the stored list; the shown view keeps its data until initView runs again.
	 */
	public void setAreas(ArrayList<Area> areas) {
		this.areas = areas;
	}
	
	public void setOnSelectListener(AreaSelectListener listener){
		this.listener = listener;
	}
	public void initView(){
		layerView = new OneLayerMenuView(context, areas);
		this.setContentView(layerView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Setting a background lets the focusable, outside-touchable popup be dismissed by a touch
		// outside it.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);  
        this.setOutsideTouchable(true); 
		layerView.setCascadingMenuViewOnSelectListener(new OneLayerAreaSelectListener());
	}

	class OneLayerAreaSelectListener implements AreaSelectListener {
		@Override
		public void onAreaSelected(Area selectArea) {
			if (listener != null) {
				listener.onAreaSelected(selectArea);
				dismiss();
			}
		}
	}

}
