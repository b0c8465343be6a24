/*
 * Wraps a CascadingMenuView in a full-width popup 880 pixels tall. When the view reports a chosen
 * city, the popup passes it to its own listener and closes.
 */
package com.tallarex.huahualock.photographer.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;

public class CascadingMenuPopup extends PopupWindow

{
	private Context context;
	private AreaSelectListener listener;
	private CascadingMenuView cascadingView;
	private ArrayList<Area> areas = null;

	public CascadingMenuPopup(Context context, ArrayList<Area> areas) {
		super(context);
		this.context = context;
		this.areas = areas;
		initView();
	}
	
	/**
	 * Only replaces the stored list; the shown view keeps its data until initView builds a new
	 * one.
	 */
	public void setAreas(ArrayList<Area> areas) {
		this.areas = areas;
	}
	
	public void setOnSelectListener(AreaSelectListener listener){
		this.listener = listener;
	}
	public void initView(){
		cascadingView = new CascadingMenuView(context, areas);
		this.setContentView(cascadingView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(880);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// A background drawable is set so the focusable, outside-touchable popup can be dismissed
		// by a touch outside it.
		setBackgroundDrawable(new BitmapDrawable());
		cascadingView.setCascadingMenuViewOnSelectListener(new PopupAreaSelectListener());
	}

	class PopupAreaSelectListener implements AreaSelectListener {
		@Override
		public void onAreaSelected(Area selectArea) {
			// Without a listener the choice is dropped and the popup stays open.
			if (listener != null) {
				listener.onAreaSelected(selectArea);
				dismiss();
			}
		}
	}
}
