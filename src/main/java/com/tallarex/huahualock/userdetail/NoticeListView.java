/*
 * Builds a full-screen pull-to-refresh list of system messages. refreshFromCache first shows the
 * cached first page from PreferenceStore, then loadPage requests pageSize entries at offset.
 * NoticeLoadCallback parses the reply through parseItems into items, moves offset and calls
 * onLoadFinished. The loading flag blocks a second request until that call. NoticeRefreshListener
 * sets offset to 0 on a pull from the top and keeps it on a pull from the bottom.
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

public class NoticeListView extends LinearLayout {
	
	/**
	 * Used for toasts, resources and PreferenceStore calls, both here and by NoticeLoadCallback.
	 */
	Context context;
	
	PullToRefreshListView refreshView;
	SystemMsgAdapter adapter;

	/**
	 * Entries per request, and the index of the next entry to ask for. Only NoticeLoadCallback
	 * advances offset, and NoticeRefreshListener resets it.
	 */
	int pageSize = 10;
	int offset = 0;

	private boolean loading = false;
	private boolean noMoreData = false;

	/**
	 * Shared by reference with SystemMsgAdapter, so changes appear after notifyDataSetChanged.
	 */
	List<SystemMessage> items = new ArrayList<SystemMessage>();

	public NoticeListView(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		this.context = context;
		// Sized from AppConfig's screen dimensions rather than by the parent layout.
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

		adapter = new SystemMsgAdapter(context, items);
		refreshView.setAdapter(adapter);

		refreshView
				.setOnRefreshListener(new NoticeRefreshListener(this));
	}

	final void loadPage(int limit, int offset) {

		// While a request is pending this call does nothing, so two overlapping pages cannot both
		// append to items.
		if (loading == false) {
			// getHhid must be positive. Otherwise a toast asks the user to log in and no request
			// starts.
			if (PreferenceStore.getInstance().getHhid(context) > 0) {
				org.xutils.http.RequestParams request = new org.xutils.http.RequestParams(ApiUrls.httpsBaseUrl
						+ ApiUrls.systemMessagePath);
				request.addParameter("addressee_id",
						Integer.valueOf(PreferenceStore.getInstance().getHhid(context)));
				request.addParameter("limit", Integer.valueOf(limit));
				request.addParameter("offset", Integer.valueOf(offset));
				request.addParameter("order_by", (Object) "desc");
				// A 2000 ms connect timeout makes an unreachable server fail through onError
				// within about two seconds.
				request.setConnectTimeout(2000);
				// Set before the request starts, so any loadPage call made before the callback
				// finishes is ignored.
				loading = true;
				x.http().get(request,
						new NoticeLoadCallback(this, limit));
			} else {
				Toast.makeText(context,
						context.getString(R.string.userdata_please_login_first),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Appends each element of a JSON array as a SystemMessage and returns how many were added.
	 * dateline becomes createdAt. A parse error stops the loop but keeps earlier elements.
	 */
	int parseItems(String response) {
		int count = 0;
		try {
			JSONArray jsons = new JSONArray(response);
			for (int i = 0; i < jsons.length(); i++) {
				SystemMessage message = new SystemMessage();
				message.id = jsons.getJSONObject(i).optString("id");
				message.createdAt = jsons.getJSONObject(i).optString("dateline");
				message.title = jsons.getJSONObject(i).optString("title");
				message.url = jsons.getJSONObject(i).optString("url");
				
				items.add(message);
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
			if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserSystemMsg(context))) {
				items.clear();
				parseItems(PreferenceStore.getInstance().getUserSystemMsg(context));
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
