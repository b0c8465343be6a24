/*
 * Shows the logged-in user's favorites in a pull-to-refresh list. On creation it first fills the
 * list from the favorites JSON saved in preferences, then requests the first page from the server.
 * Pull-down and load-more both go through loadFavorites, and the loading flag allows one request
 * at a time until onLoadComplete clears it. The items list is shared with the adapter, so code
 * here adds to it or edits its entries in place. Helper methods convert between FavoriteItem lists
 * and the cached JSON form, and build one detail request from the items' joined ids.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import org.xutils.x;
import org.xutils.http.RequestParams;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.pictures.pulltorefresh.XListView;
import com.tallarex.huahualock.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFavorite extends BaseActivity implements XListView.IXListViewListener {
	private XListView listView = null;
	/**
	 * The same list instance is handed to the adapter in initViews; code here adds to it or edits
	 * its entries, then calls notifyDataSetChanged where shown.
	 */
	List<FavoriteItem> items = new ArrayList<FavoriteItem>();
	FavoriteAdapter adapter;
	Context context;
	int pageSize = 10;
	/**
	 * Offset of the page to request; it is reset to 0 on creation and on pull-down refresh, and
	 * onLoadMore passes its current value.
	 */
	int offset = 0;
	/**
	 * True from the moment a list request is sent until onLoadComplete runs; while it is set,
	 * loadFavorites sends nothing.
	 */
	private boolean loading = false;
	/**
	 * Read from the "isdiy" intent extra, false if absent, and only passed on to the adapter.
	 */
	private boolean isDiy;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorite);
		isDiy = getIntent().getBooleanExtra("isdiy", false);
		context = this;
		initViews();		
	}
	
	@Override
	public void onResume() {
		super.onResume();
	    com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	    com.umeng.analytics.MobclickAgent.onPause(this);
	}

	private void initViews() {
		findViewById(R.id.tv_back).setOnClickListener(new FinishOnClickListener(this));
		listView = (XListView) findViewById(R.id.xlist_view);
		listView.setPullLoadEnable(true);
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setXListViewListener(this);
		// The adapter must exist before the cached items are added below, since
		// notifyDataSetChanged is called on it.
		adapter = new FavoriteAdapter(this, items, isDiy);
		listView.setAdapter(adapter);
		// Cached favorites are shown at once so the list is filled while the network request runs;
		// a missing or empty cache skips this step.
		if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserFavorite(this))) {
			items.addAll(parseFavorites(PreferenceStore.getInstance().getUserFavorite(this)));
			adapter.notifyDataSetChanged();
		}
		offset = 0;
		loadFavorites(offset);		
	}
	
	/**
	 * The parameter shadows the offset field. Without a positive user id in preferences, only a
	 * toast is shown and no request is made.
	 */
	private void loadFavorites(final int offset) {  
		if (PreferenceStore.getInstance().getHhid(this) > 0) {
			if (!loading) {
				RequestParams hr = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.myFavoritesPath);
				hr.addParameter("user_id", PreferenceStore.getInstance().getHhid(this));
				hr.addParameter("limit", pageSize);
				hr.addParameter("offset", offset);
				// Set before the asynchronous get, so a second refresh or load-more that arrives
				// meanwhile is ignored.
				loading = true;
				x.http().get(hr, new FavoriteLoadCallback(this));
			}
		} else {
			Toast.makeText(this, getString(R.string.userdata_please_login_first), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Requests full details for the given items in one call, passing their ids joined by commas
	 * and get_src set to Y; the response goes to FavoriteSaveCallback.
	 */
	void fetchDetails(List<FavoriteItem> data) {
		RequestParams hr = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.wallpaperByIdPath);
		hr.addParameter("user_id", PreferenceStore.getInstance().getHhid(this));
		hr.addParameter("ids", (Object) joinIds(data));
		hr.addParameter("get_src", (Object) "Y");
		x.http().get(hr, new FavoriteSaveCallback(this));
	}
	
	/**
	 * Ends a list request: it clears the loading flag so the next loadFavorites can send, stops
	 * both the header and footer indicators, and stamps the header with the current time, for
	 * example 14:03:09.
	 */
	final void onLoadComplete() {
		loading = false;
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		Date d = new Date();
		listView.setRefreshTime(format.format(d));
	}

	/**
	 * Joins the wId values with commas: for wIds 5 and 12 the loop builds "5,12," and the trailing
	 * comma is cut to give "5,12". An empty list gives an empty string.
	 */
	private String joinIds(List<FavoriteItem> data) {
		String ids = "";
		for (int i = 0; i < data.size(); i++) {
			ids += data.get(i).wId + ",";
		}
		if (ids.length() > 0 && ids.lastIndexOf(',') == ids.length() - 1) {
			ids = ids.substring(0, ids.length() - 1);
		}
		Log.e("get fav ids StringIds", "getStringIds=" + ids);
		return ids;
	}
	
	/**
	 * Reads the cached JSON array written by toJsonString, using the same keys, including
	 * "wallperJson". Malformed JSON yields an empty list; an element that is not an object stops
	 * the loop and returns the items read before it.
	 */
	private List<FavoriteItem> parseFavorites(final String jsonData) {
		List<FavoriteItem> l = new ArrayList<FavoriteItem>();
		try {
			JSONArray jsa = new JSONArray(jsonData);
			for (int i = 0; i < jsa.length(); i++) {
				FavoriteItem item = new FavoriteItem();
				item.wId = jsa.getJSONObject(i).optInt("w_id");
				item.praised = jsa.getJSONObject(i).optInt("praised");
				item.createdAt = jsa.getJSONObject(i).optLong("created_at");
				item.name = jsa.getJSONObject(i).optString("name");
				item.imgUrl = jsa.getJSONObject(i).optString("img_url");
				item.headImgUrl = jsa.getJSONObject(i).optString("headimgurl");
				item.wallpaperJson = jsa.getJSONObject(i).optString("wallperJson");
				l.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return l;
	}
	
	/**
	 * Writes the items as a JSON array with the keys parseFavorites reads back. An empty list
	 * returns an empty string rather than "[]", so the isEmpty check in initViews treats it as no
	 * cache.
	 */
	String toJsonString(List<FavoriteItem> l) {
		JSONArray jsa = new JSONArray();
		try {
			for (int i = 0; i < l.size(); i++) {
				JSONObject jo = new JSONObject();
				jo.put("w_id", l.get(i).wId);
				jo.put("praised", l.get(i).praised);
				jo.put("created_at", l.get(i).createdAt);
				jo.put("name", l.get(i).name);
				jo.put("img_url", l.get(i).imgUrl);
				jo.put("headimgurl", l.get(i).headImgUrl);
				jo.put("wallperJson", l.get(i).wallpaperJson);
				jsa.put(jo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsa.length() > 0 ? jsa.toString(): "";
	}
	
	/**
	 * Builds bare items holding only wId and createdAt. Both values are read as strings and
	 * parsed, so a missing or non-numeric value throws NumberFormatException; it is caught, the
	 * loop stops, and the items parsed so far are returned.
	 */
	List<FavoriteItem> parseFavoriteIds(final String jsonData) {
		List<FavoriteItem> items = new ArrayList<FavoriteItem>();
		try {
			JSONArray jsA = new JSONArray(jsonData);
			for (int i = 0; i < jsA.length(); i++) {
				FavoriteItem item = new FavoriteItem();
				item.wId = Integer.parseInt(jsA.getJSONObject(i).optString("w_id"));
				item.createdAt = Long.parseLong(jsA.getJSONObject(i).optString("created_at"));
				items.add(item);
			}
		} catch (JSONException e) {
			Logger.error("Jsons parse error !" + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			Logger.error("Jsons parse error !" + e.getMessage());
			e.printStackTrace();
		}
		
		return items;
	}

	// Fills the already listed items with the details returned by the server
	void parseDetails(final String jsonData) {
		// Server entries whose id matches no listed item are skipped. The top-level t_360 and
		// ratio are used unless a src_info object is present, which overrides both. A parse
		// failure on any entry ends the loop, and entries updated before it keep their changes.
		try {
			JSONArray ja = new JSONArray(jsonData);
			for (int i = 0; i < ja.length(); i++) {
				int wid = Integer.parseInt(ja.getJSONObject(i).optString("id"));
				FavoriteItem item = findItemById(wid);
				if (item != null) {
					item.name = ja.getJSONObject(i).getJSONObject("own_info").optString("name");
					item.userId = ja.getJSONObject(i).getJSONObject("own_info").optString("user_id");
					item.headImgUrl = ja.getJSONObject(i).getJSONObject("own_info").optString("headimgurl");
					item.imgUrl = ja.getJSONObject(i).optString("t_360");
					item.ratio = Float.parseFloat(ja.getJSONObject(i).optString("ratio"));
					JSONObject json = ja.getJSONObject(i).optJSONObject("src_info");
					if (json != null) {
						item.imgUrl = json.optString("t_360");
						item.ratio = Float.parseFloat(json.optString("ratio"));
					}
					item.praised = Integer.parseInt(ja.getJSONObject(i).optString("praised"));
					// Keeps the whole server entry as text, the field that toJsonString stores
					// under "wallperJson".
					item.wallpaperJson = ja.getJSONObject(i).toString();
				}
			}
		} catch (JSONException e) {
			Logger.error("Jsons parse error !" + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			Logger.error("Jsons parse error !" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Linear search that returns the first item with a matching wId, or null when none matches.
	 */
	private FavoriteItem findItemById(int wid) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).wId == wid)
				return items.get(i);
		}
		return null;
	}

	@Override
	public void onRefresh() {
		// Pull-down starts again from the first page.
		offset = 0;
		loadFavorites(offset);
	}

	@Override
	public void onLoadMore() {
		loadFavorites(offset);
	}
}
