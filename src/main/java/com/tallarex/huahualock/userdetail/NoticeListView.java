package com.tallarex.huahualock.userdetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import b.b.f_2;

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

/**
 * Full-screen list of system notices for the logged-in user. It is paged by limit and offset,
 * newest first, and pulls from either end.
 */
public class NoticeListView extends LinearLayout {
	
	Context context;
	
	PullToRefreshListView refreshView;
	SystemMsgAdapter adapter;

	int pageSize = 10;
	int offset = 0;

	private boolean loading = false;
	private boolean noMoreData = false;

	List<CountInfo> items = new ArrayList<CountInfo>();

	public NoticeListView(Context context) {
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

		refreshView.setMode(PullToRefreshBase.Mode.BOTH);

		adapter = new SystemMsgAdapter(context, items);
		refreshView.setAdapter(adapter);

		refreshView
				.setOnRefreshListener(new NoticeRefreshListener(this));
	}

	/**
	 * Does nothing while a request is in flight. With no stored user id above 0 it only shows the
	 * login toast.
	 */
	final void loadPage(int limit, int offset) {

		if (loading == false) {
			if (PreferenceStore.getInstance().getUserId(context) > 0) {
				b.b.f.h request = new b.b.f.h(ApiUrls.httpsBaseUrl
						+ ApiUrls.systemMessagePath);
				request.a("addressee_id",
						Integer.valueOf(PreferenceStore.getInstance().getUserId(context)));
				request.a("limit", Integer.valueOf(limit));
				request.a("offset", Integer.valueOf(offset));
				request.a("order_by", (Object) "desc");
				request.a(2000);
				// Set before dispatch, so a second pull before the callback returns is ignored.
				// Only onLoadFinished clears it.
				loading = true;
				f_2.d().a(request,
						new NoticeLoadCallback(this, limit));
			} else {
				Toast.makeText(context,
						context.getString(R.string.userdata_please_login_first),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Appends each element of a JSON array as a CountInfo and returns how many were added. The
	 * keys map as follows: id to praiseCount, dateline to commentCount, url to subtitle. A parse
	 * error stops the loop but keeps earlier elements.
	 */
	int parseItems(String response) {
		int count = 0;
		try {
			JSONArray jsons = new JSONArray(response);
			for (int i = 0; i < jsons.length(); i++) {
				CountInfo countInfo = new CountInfo();
				countInfo.praiseCount = jsons.getJSONObject(i).optString("id");
				countInfo.commentCount = jsons.getJSONObject(i).optString("dateline");
				countInfo.title = jsons.getJSONObject(i).optString("title");
				countInfo.subtitle = jsons.getJSONObject(i).optString("url");
				
				items.add(countInfo);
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
		refreshView.f();
		loading = false;
		// once a page has loaded, refreshFromCache() no longer starts requests
		if (hasMore) {
			noMoreData = true;
		}
	}

	/**
	 * Shows the cached first page at once, then requests the page at the current offset.
	 */
	public void refreshFromCache() {
		if (!noMoreData && !loading) {
			if (!TextUtils.isEmpty(PreferenceStore.getInstance().getNoticeCache(context))) {
				items.clear();
				parseItems(PreferenceStore.getInstance().getNoticeCache(context));
				adapter.notifyDataSetChanged();
			}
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
