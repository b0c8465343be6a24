/*
 * Builds the photographer page: a filter bar with city, style and order labels above a
 * pull-to-refresh list fed by PhotographerAdapter. Tapping a label shows or hides its popup menu
 * above the bar. Picking an entry stores it as the matching filter, and reloadData starts the list
 * again from offset 0. reloadData, AttachStateListener and RefreshListener read the three filter
 * fields to build each request, with "level" as the order when none is chosen. The constructor
 * registers a broadcast receiver that records praised photo ids, and release unregisters it.
 */
package com.tallarex.huahualock.photographer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.photographer.util.AreaDataSource;
import com.tallarex.huahualock.photographer.util.AreaSelectListener;
import com.tallarex.huahualock.photographer.util.Area;
import com.tallarex.huahualock.photographer.util.CascadingMenuPopup;
import com.tallarex.huahualock.photographer.util.OneLayerMenuPopup;
import com.tallarex.huahualock.photographer.util.Photographer;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;

public class PhotographerView implements View.OnClickListener {

	private RelativeLayout rootLayout;

	private Context context;

	private LayoutInflater inflater;

	private ListView contentList;

	private TextView cityView, styleView, orderView;

	LinearLayout filterBar;

	private OneLayerMenuPopup stylePopup = null;

	private OneLayerMenuPopup orderPopup = null;

	private CascadingMenuPopup cityPopup = null;

	/**
	 * Filled with the filter bar's screen x and y on each label tap. The popups are shown at that
	 * x and at y minus their height, so they sit directly above the bar.
	 */
	private int[] anchorLocation = new int[2];

	private boolean loadedOnce = false;
	PullToRefreshListView listView;

	PhotographerAdapter adapter;

	ArrayList<Area> cityItems;

	ArrayList<Area> styleItems;

	ArrayList<Area> orderItems;

	/**
	 * Each filter is null until the user picks an entry; a null city or style is sent as null.
	 */
	Area cityFilter;

	Area styleFilter;

	Area orderFilter;

	private AreaDataSource filterData;
	/**
	 * The handler stops the refresh animation, and the receiver listens for praise broadcasts.
	 */
	Handler refreshHandler = new RefreshHandler(this);
	BroadcastReceiver praiseReceiver = new PraiseReceiver(this);

	public PhotographerView(Context argContext) {
		context = argContext;

		filterData = new AreaDataSource(argContext);

		// The menu data is read once here and reused by the popups, which are built only when
		// first needed.
		cityItems = filterData.getProvinces();
		styleItems = filterData.getSavedAreas();
		orderItems = filterData.getSortOptions();

		inflater = LayoutInflater.from(argContext);
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.rl_for_pp, null);

		listView = (PullToRefreshListView) rootLayout.findViewById(R.id.listview_pp);
		filterBar = (LinearLayout) rootLayout.findViewById(R.id.seclec_title);
		cityView = (TextView) rootLayout.findViewById(R.id.tvCity);
		styleView = (TextView) rootLayout.findViewById(R.id.tvStyle);
		orderView = (TextView) rootLayout.findViewById(R.id.tvOrder);

		cityView.setOnClickListener(this);
		styleView.setOnClickListener(this);
		orderView.setOnClickListener(this);

		// Creating the adapter already sends the first unfiltered request.
		adapter = new PhotographerAdapter(argContext, listView);

		contentList = listView.getRefreshableView();
		contentList.setItemsCanFocus(true);
		contentList.setDivider(null);
		contentList.setAdapter(adapter);

		// The attach listener fills the list whenever the page is attached while firstLoad is set.
		rootLayout.addOnAttachStateChangeListener(new AttachStateListener(this, argContext));
		listView.setOnRefreshListener(new RefreshListener(this, argContext));
		// BOTH lets the user pull from the top or the bottom; RefreshListener handles both in the
		// same way.
		listView.setMode(PullToRefreshBase.Mode.BOTH);

		registerPraiseReceiver();
	}

	/**
	 * Unregisters the praise receiver. The hosting screen calls this from its onDestroy.
	 */
	public void release() {
		// Unregistering a receiver that is not registered throws IllegalArgumentException, so this
		// must run only once per view.
		context.unregisterReceiver(praiseReceiver);
	}

	public void addTo(RelativeLayout pageHost) {
		pageHost.addView(rootLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	public void reloadData() {
		// Setting firstLoad first means the next loaded batch becomes the new cache in place of
		// the one cleared here.
		adapter.firstLoad = true;
		PreferenceStore.getInstance().clearPhotographerListInfo(context);
		// Offset 0 restarts the list under the current filters.
		adapter.getDataLoader().requestPhotographers((cityFilter != null) ? cityFilter.getCode() : null,
													(styleFilter != null) ? styleFilter.getCode() : null,
													(orderFilter != null) ? orderFilter.getCode() : "level",
													0,
													PreferenceStore.getInstance().getHhid(context));
		adapter.getDataLoader().replacePhotographers((JSONArray) null);
	}

	@Override
	public void onClick(View argButton) {
		final int argID = argButton.getId();

		// The position is taken before any popup is shown, so the popup follows the bar even if it
		// has moved.
		filterBar.getLocationOnScreen(anchorLocation);

		switch (argID) {
			case R.id.tvCity:
				showCityPopup();
				// The tapped label is highlighted and the other two are reset, whether its popup
				// opens or closes.
				cityView.setTextColor(Color.parseColor("#2dadfb"));
				styleView.setTextColor(Color.parseColor("#333333"));
				orderView.setTextColor(Color.parseColor("#333333"));
				break;
			case R.id.tvStyle:
				showStylePopup();
				styleView.setTextColor(Color.parseColor("#2dadfb"));
				cityView.setTextColor(Color.parseColor("#333333"));
				orderView.setTextColor(Color.parseColor("#333333"));
				break;
			case R.id.tvOrder:
				showOrderPopup();
				orderView.setTextColor(Color.parseColor("#2dadfb"));
				cityView.setTextColor(Color.parseColor("#333333"));
				styleView.setTextColor(Color.parseColor("#333333"));
				break;
			default:
				Logger.log("unknown view");
		}
	}

	/**
	 * The first tap builds the popup and shows it. Later taps dismiss it while it is showing and
	 * show it again otherwise.
	 */
	private void showCityPopup() {
		if (cityPopup == null) {
			cityPopup = new CascadingMenuPopup(context, cityItems);
			Log.e("ww", cityItems.toString());
			cityPopup.setOnSelectListener(new CityFilterCallback());
			cityPopup.showAtLocation(filterBar, Gravity.NO_GRAVITY, anchorLocation[0], anchorLocation[1] - cityPopup.getHeight());
		} else if (cityPopup != null && cityPopup.isShowing()) {
			cityPopup.dismiss();
		} else {
			cityPopup.showAtLocation(filterBar, Gravity.NO_GRAVITY, anchorLocation[0], anchorLocation[1] - cityPopup.getHeight());
		}
	}

	private void showStylePopup() {
		if (stylePopup == null) {
			stylePopup = new OneLayerMenuPopup(context, styleItems);
			// The height is set before the first show because the y position subtracts
			// getHeight().
			stylePopup.setHeight(700);
			stylePopup.setOnSelectListener(new StyleFilterCallback());
			stylePopup.showAtLocation(filterBar, Gravity.NO_GRAVITY, anchorLocation[0], anchorLocation[1] - stylePopup.getHeight());
		} else if (stylePopup != null && stylePopup.isShowing()) {
			stylePopup.dismiss();
		} else {
			stylePopup.showAtLocation(filterBar, Gravity.NO_GRAVITY, anchorLocation[0], anchorLocation[1] - stylePopup.getHeight());
		}
	}

	private void showOrderPopup() {
		if (orderPopup == null) {
			orderPopup = new OneLayerMenuPopup(context, orderItems);
			orderPopup.setHeight(280);
			orderPopup.setOnSelectListener(new OrderFilterCallback());
			orderPopup.showAtLocation(filterBar, Gravity.NO_GRAVITY, anchorLocation[0], anchorLocation[1] - orderPopup.getHeight());
		} else if (orderPopup != null && orderPopup.isShowing()) {
			orderPopup.dismiss();
		} else {
			orderPopup.showAtLocation(filterBar, Gravity.NO_GRAVITY, anchorLocation[0], anchorLocation[1] - orderPopup.getHeight());
		}
	}

	/**
	 * Both arguments are ignored; only the list is redrawn.
	 */
	public void refreshList(String argMsg, String argIconUrl) {
		adapter.notifyDataSetChanged();
	}

	public void updatePraiseState(int argWallpaperId, int argState) {
		// The id is looked up among the loader's photographers. State 1 follows with the current
		// time in seconds, and any other state clears the follow. An unknown id only redraws.
		Photographer tmpPhotographer = adapter.getDataLoader().getPhotographerById(argWallpaperId);
		if (tmpPhotographer != null) {
			if (argState == 1) {
				tmpPhotographer.setFollowed((int) (System.currentTimeMillis() / 1000));
			} else {
				tmpPhotographer.setFollowed(0);
			}
		}

		adapter.notifyDataSetChanged();
	}

	class CityFilterCallback implements AreaSelectListener {
		@Override
		public void onAreaSelected(Area argArea) {
			// The area is stored before reloadData so that the new request includes it.
			cityFilter = argArea;
			cityView.setText(cityFilter.getName());
			reloadData();
		}
	}

	class StyleFilterCallback implements AreaSelectListener {
		@Override
		public void onAreaSelected(Area argArea) {
			styleFilter = argArea;
			styleView.setText(styleFilter.getName());
			reloadData();
		}
	}

	class OrderFilterCallback implements AreaSelectListener {
		@Override
		public void onAreaSelected(Area argArea) {
			orderFilter = argArea;
			orderView.setText(orderFilter.getName());
			reloadData();
		}
	}

	private void registerPraiseReceiver() {
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction("tallarex.action.UpdatePraisedInfo");
		// From API 33 the receiver is registered as not exported, so only broadcasts from within
		// the app reach it. Older versions use the plain call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(praiseReceiver, localIntentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(praiseReceiver, localIntentFilter);
		}
	}

	void recordPraisedImage(String tmpStr) {
		String praisedImages = PreferenceStore.getInstance().getPraisedWallpaperList(context);
		// The first id gets commas on both sides; later ids get only a trailing comma, since the
		// string already ends in one. Adding "42" to an empty list gives ",42,", and then adding
		// "7" gives ",42,7,".
		praisedImages = (praisedImages.length() == 0) ? (praisedImages + "," + tmpStr + ",")
				: (praisedImages + tmpStr + ",");

		// drop the oldest ids while the stored list is longer than 1000 characters
		for (int i = 0; (praisedImages.length() > 1000) && (i < 100); i++) {
			// Each pass cuts at the second comma and keeps the leading one, so ",42,7," becomes
			// ",7,". At most 100 ids are dropped per call.
			praisedImages = praisedImages.substring(praisedImages.indexOf(",", 1));
		}

		PreferenceStore.getInstance().setPraisedWallpaperList(context, praisedImages);
	}

}
