/*
 * Two-column region picker: the left list shows provinces, and the right list shows the cities of
 * the chosen province, loaded through AreaDataSource. Province taps go through
 * ProvinceClickListener, which reloads the cities and swaps them into cityAdapter. City taps go
 * through CityClickListener, which hands the city to onSelectListener. The package-visible fields
 * are shared with those two listeners.
 */
package com.tallarex.huahualock.photographer.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tallarex.huahualock.R;

import java.util.ArrayList;

public class CascadingMenuView extends LinearLayout{
	static final String TAG = CascadingMenuView.class.getSimpleName();
	private MenuAdapter provinceAdapter;
	MenuAdapter cityAdapter;

	/**
	 * Must be non-empty, because initViews reads the entry at provinceIndex to load the first city
	 * list.
	 */
	ArrayList<Area> provinces;
	ArrayList<Area> cities = new ArrayList<Area>();
	
	private int provinceIndex = 0;
	private int cityIndex = 0;
	
	private Context context;
	
	private ListView provinceList;
	private ListView cityList;
	
	private AreaDataSource dataSource;
	
	/**
	 * Set by the owning popup; CityClickListener calls it when a city is tapped.
	 */
	AreaSelectListener onSelectListener;

	public CascadingMenuView(Context context, ArrayList<Area> provinces) {
		super(context);
		this.provinces = provinces;
		this.context = context;
		dataSource = new AreaDataSource(context);
		initViews(context);
	}
	
	public CascadingMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		dataSource = new AreaDataSource(context);
		// The layout-inflated path loads provinces itself, and getProvinces returns null on
		// failure.
		provinces = dataSource.getProvinces();
		initViews(context);
	}

	private void initViews(final Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_region, this, true);
		provinceList = (ListView) view.findViewById(R.id.listView);
		cityList = (ListView) view.findViewById(R.id.listView2);
		provinceAdapter = new MenuAdapter(context, provinces,
				R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector);
		provinceAdapter.setItems(provinceIndex, provinces);
		provinceList.setAdapter(provinceAdapter);
		provinceAdapter.setItemClickListener(new ProvinceClickListener(this));

		// Cities start as those of province 0, with city 0 marked selected.
		cities = loadCities(provinces.get(provinceIndex).getCode());
		cityAdapter = new MenuAdapter(context, cities,
				R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector);
		cityAdapter.setItems(cityIndex, cities);
		cityList.setAdapter(cityAdapter);
		cityAdapter.setItemClickListener(new CityClickListener(this));
		// Scrolls both lists to the stored indices, which are both 0 here.
		scrollToSelection();
	}
	
	public ArrayList<Area> loadCities(String areaCode) {
		return dataSource.getCities(areaCode);
	}

	public void scrollToSelection() {
		provinceList.setSelection(provinceIndex);
		cityList.setSelection(cityIndex);
	}
	public void setCascadingMenuViewOnSelectListener(AreaSelectListener listener){
		onSelectListener = listener;
	}
}
