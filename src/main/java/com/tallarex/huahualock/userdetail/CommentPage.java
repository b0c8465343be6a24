/*
 * A vertical full-screen panel holding a 30-pixel spacer and a pull-to-refresh list of comment
 * messages sent to the logged-in user. refresh shows cached messages from preferences and then
 * requests a page, and PullRefreshListener sends the requests for later pulls. The loading flag
 * blocks overlapping requests, and loaded stops refresh from loading again after a success.
 * onRequestFinished stops the refresh indicator and updates both flags.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import org.xutils.x;
import org.xutils.http.RequestParams;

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

public class CommentPage extends LinearLayout {
	PullToRefreshListView listView;
	CommentAdapter adapter;
	int pageSize = 10;
	int offset = 0;
	private boolean loading = false;
	/**
	 * Set only by a successful request; once true, refresh does nothing.
	 */
	private boolean loaded = false;
	List<CommentItem> messages = new ArrayList<CommentItem>();
	Context context;
	
	public CommentPage(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		this.context = context;
		this.setLayoutParams(new LinearLayout.LayoutParams(AppConfig.screenWidth, AppConfig.screenHeight));
		initViews();
	}

	private void initViews() {
		this.setBackgroundColor(context.getResources().getColor(R.color.light_gray_bg));
		View tempView = new View(context);
		tempView.setBackgroundResource(R.color.touming);
		this.addView(tempView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 30));
		
		listView = new PullToRefreshListView(context);
		this.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		((ListView) listView.getRefreshableView()).setDivider(null);
		((ListView) listView.getRefreshableView()).setCacheColorHint(Color.TRANSPARENT);
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new CommentAdapter(context, messages);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PullRefreshListener(this));		
	}
	
	/**
	 * The loading check comes first, so while a request is pending not even the login toast
	 * appears. The request asks for comment-type messages addressed to the logged-in user, newest
	 * first, with a 2000 ms connect timeout.
	 */
	final void loadMessages(int limit, int offset) {
		if (!loading) {
			if (PreferenceStore.getInstance().getHhid(context) > 0) {
				RequestParams hr = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.messagePath);
				hr.addParameter("addressee_id", PreferenceStore.getInstance().getHhid(context));
				hr.addParameter("message_type", (Object) "comment");
				hr.addParameter("limit", limit);
				hr.addParameter("offset", offset);
				hr.addParameter("order_by", (Object) "desc");
				loading = true;
				hr.setConnectTimeout(2000);
				x.http().get(hr, new MessageLoadCallback(this, limit));
			} else {
				Toast.makeText(context, context.getString(R.string.userdata_please_login_first), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Appends to messages and returns the number added. A missing sender_info object throws and
	 * ends the loop, and the items added before it are kept.
	 */
	int parseMessages(final String messagesJson) {
		int count = 0;
		try {
			JSONArray jsA = new JSONArray(messagesJson);
			for (int i = 0; i < jsA.length(); i++) {
				CommentItem item = new CommentItem();
				item.id = jsA.getJSONObject(i).optString("id");
				item.createdAt = jsA.getJSONObject(i).optString("created_at");
				item.senderId = jsA.getJSONObject(i).optString("sender_id");
				item.nickname = jsA.getJSONObject(i).getJSONObject("sender_info").optString("nickname");
				item.headImgUrl = jsA.getJSONObject(i).getJSONObject("sender_info").optString("headimgurl");
				item.imageUrl = jsA.getJSONObject(i).optString("image");
				item.wallpaperId = jsA.getJSONObject(i).optString("band_id");
				// Keeps the whole entry as text alongside the extracted fields.
				item.rawJson = jsA.getJSONObject(i).toString();
				item.content = jsA.getJSONObject(i).optString("msg");
				messages.add(item);
				count ++;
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

	void onRequestFinished(final boolean requestSucc) {
		listView.onRefreshComplete();
		loading = false;
		// A failed request leaves loaded false, so a later refresh can try again.
		if (requestSucc)
			loaded = true;
	}

	public void refresh() { 
		if (!loaded && !loading) {
			if (!TextUtils.isEmpty(PreferenceStore.getInstance().getUserCommentMe(context))){
				// Cleared before the cache is parsed, because parseMessages appends and would
				// otherwise add the entries twice.
				messages.clear();
				parseMessages(PreferenceStore.getInstance().getUserCommentMe(context));
				adapter.notifyDataSetChanged();
			}
			// Uses the current offset field, which PullRefreshListener resets to 0 on a pull from
			// the top.
			loadMessages(pageSize, offset);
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
