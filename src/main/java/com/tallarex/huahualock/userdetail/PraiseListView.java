/*
 * Builds a full-screen pull-to-refresh list of praise messages sent to the user. refreshFromCache
 * shows the cached first page from PreferenceStore, then loadPage requests a page from the message
 * API filtered to praise. PraiseLoadCallback parses the reply through parseItems into items, moves
 * offset and calls onLoadFinished. The loading flag blocks overlapping requests, and
 * PraiseRefreshListener sets offset to 0 on a pull from the top and keeps it on a pull from the
 * bottom.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import org.xutils.x;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PraiseListView extends LinearLayout {
	
	/**
	 * Used for toasts, resources and PreferenceStore calls, both here and by PraiseLoadCallback.
	 */
	Context context;
	
	PullToRefreshListView refreshView;
	PraisedMeAdapter adapter;

	/**
	 * Entries per request, and the index of the next entry to ask for. PraiseLoadCallback advances
	 * offset and PraiseRefreshListener resets it.
	 */
	int pageSize = 10;
	int offset = 0;

	private boolean loading = false;
	private boolean noMoreData = false;

	/**
	 * Shared by reference with PraisedMeAdapter, so changes appear after notifyDataSetChanged.
	 */
	List<PraiseItem> items = new ArrayList<PraiseItem>();

	public PraiseListView(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		this.context = context;
		setLayoutParams(new LinearLayout.LayoutParams(AppConfig.screenWidth,
				AppConfig.screenHeight));
		initView();
	}

	private void initView() {
		this.setBackgroundColor(context.getResources().getColor(
				R.color.white_bg));

		refreshView = new PullToRefreshListView(context);
		this.addView(refreshView, new ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));

		((ListView) refreshView.getRefreshableView()).setDivider(null);
		((ListView) refreshView.getRefreshableView()).setCacheColorHint(0);

		// BOTH allows a pull from the top, which reloads from offset 0, and a pull from the
		// bottom, which loads the next page.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);

		adapter = new PraisedMeAdapter(context, items);
		refreshView.setAdapter(adapter);

		refreshView
				.setOnRefreshListener(new PraiseRefreshListener(this));
	}

	final void loadPage(int pageSize, int offset) {

		// A pending request makes this call do nothing, so two pages cannot both append to items.
		if (loading == false) {
			// getHhid must be positive. Otherwise a toast asks the user to log in and no request
			// starts.
			if (PreferenceStore.getInstance().getHhid(context) > 0) {
				org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(ApiUrls.httpsBaseUrl
						+ ApiUrls.messagePath);
				request.addParameter("addressee_id",
						Integer.valueOf(PreferenceStore.getInstance().getHhid(context)));
				// The message endpoint is shared, and "praise" limits the results to praise
				// entries.
				request.addParameter("message_type", (Object) "praise");
				request.addParameter("limit", Integer.valueOf(pageSize));
				request.addParameter("offset", Integer.valueOf(offset));
				request.addParameter("order_by", (Object) "desc");
				// Set before the request starts, so any loadPage call made before the callback
				// finishes is ignored.
				loading = true;
				request.setConnectTimeout(2000);
				x.http().get(request,
						new PraiseLoadCallback(this, pageSize));
			} else {
				Toast.makeText(context,
						context.getString(R.string.userdata_please_login_first),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Appends one PraiseItem for each element of a JSON array and returns how many were added.
	 * Nickname and headimgurl are read from the nested sender_info object, band_id becomes
	 * wallpaperId, and rawJson keeps the element's full text. A parse error stops the loop but
	 * keeps the earlier elements.
	 */
	int parseItems(String response) {
		int count = 0;
		try {
			JSONArray jsons = new JSONArray(response);
			for (int i = 0; i < jsons.length(); i++) {
				PraiseItem praiseItem = new PraiseItem();
				praiseItem.id = jsons.getJSONObject(i).optString("id");

				praiseItem.createdAt = jsons.getJSONObject(i).optString("created_at");
				praiseItem.senderId = jsons.getJSONObject(i).optString("sender_id");
				// getJSONObject throws when sender_info is missing, which ends the loop at that
				// element. Entries already added stay in items and are counted.
				praiseItem.nickname = jsons.getJSONObject(i)
						.getJSONObject("sender_info").optString("nickname");
				praiseItem.headImgUrl = jsons.getJSONObject(i)
						.getJSONObject("sender_info").optString("headimgurl");
				praiseItem.imageUrl = jsons.getJSONObject(i).optString("image");
				praiseItem.wallpaperId = jsons.getJSONObject(i).optString("band_id");

				praiseItem.rawJson = jsons.getJSONObject(i).toString();

				items.add(praiseItem);
				count++;
			}
		} catch (JSONException e) {
			Logger.error("Jsons parse error !" + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			Logger.error("Jsons parse error !" + e.getMessage());
			e.printStackTrace();
		}
		return count;
	}

	void onLoadFinished(boolean hasMore) {
		refreshView.onRefreshComplete();
		loading = false;
		// once a page has loaded, refreshFromCache() no longer starts requests
		if (hasMore) {
			noMoreData = true;
		}
	}

	/**
	 * The cached page is shown at once while the network request runs. The list is cleared first
	 * so cached entries are not added twice.
	 */
	public void refreshFromCache() {
		if (!noMoreData && !loading) {
			if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserPraisedMe(context))) {
				items.clear();
				parseItems(PreferenceStore.getInstance().getUserPraisedMe(context));
				adapter.notifyDataSetChanged();
			}
			// Requests from the current offset, which stays 0 until a page with entries has
			// loaded.
			loadPage(pageSize, offset);
		}
	}

	@Override
	protected void onAttachedToWindow() {

		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
