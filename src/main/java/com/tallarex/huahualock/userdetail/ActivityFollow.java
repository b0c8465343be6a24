/*
 * Lists the accounts a user follows. The user is the one whose id arrives in the "hhid" intent
 * extra, or the logged-in user when that extra is absent or not positive. The pull-to-refresh list
 * works in both directions through FollowRefreshListener. Each page request passes its limit to
 * FollowLoadCallback, and the loading flag allows one request at a time. parseFollows appends
 * server or cached JSON to the items list given to the adapter and reports how many it added.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import org.xutils.x;
import org.xutils.http.RequestParams;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFollow extends BaseActivity implements View.OnClickListener {
	Context context;
	PullToRefreshListView listView;
	FollowAdapter adapter;
	List<FollowItem> items = new ArrayList<FollowItem>();
	int pageSize = 10;
	int offset = 0;
	/**
	 * Set when a request is sent; while it is true, loadFollows sends nothing.
	 */
	boolean loading = false;
	/**
	 * Id of the user whose follows are shown; 0 means the logged-in user.
	 */
	int userId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_follow);
		userId = getIntent().getIntExtra("hhid", 0);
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
		findViewById(R.id.tv_back).setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.listview_follow);
		adapter = new FollowAdapter(context, items);
		listView.setAdapter(adapter);
		((ListView) listView.getRefreshableView()).setDivider(null);
		((ListView) listView.getRefreshableView()).setCacheColorHint(Color.TRANSPARENT);
		// BOTH enables pulling from the top and from the bottom of the list.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new FollowRefreshListener(this));
		
		// The cached list belongs to the logged-in user, so it is shown only when no other user id
		// was given.
		if (userId <= 0 && !TextUtils.isEmpty(PreferenceStore.getInstance().getUserFollow(this))) {
			parseFollows(PreferenceStore.getInstance().getUserFollow(this));
			adapter.notifyDataSetChanged();
		}
		offset = 0;
		loadFollows(pageSize, offset);
		
		findViewById(R.id.tv_follow).setOnClickListener(new FollowClickListener(this));
	}
	
	void loadFollows(int limit, int offset) {
		// A request needs either an explicit user id or a logged-in user; otherwise only a toast
		// is shown. An explicit user id takes precedence below.
		if (userId > 0 || PreferenceStore.getInstance().getHhid(this) > 0) {
			if (!loading) {
				loading = true;
				RequestParams hr = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.myFollowPath);
				if (userId > 0)
					hr.addParameter("user_id", userId);
				else
					hr.addParameter("user_id", PreferenceStore.getInstance().getHhid(this));
				hr.addParameter("limit", limit);
				hr.addParameter("offset", offset);
				x.http().get(hr, new FollowLoadCallback(this, limit));
			}
		} else {
			Toast.makeText(this, getString(R.string.userdata_please_login_first), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Appends one FollowItem per array element and returns how many were added. A missing
	 * follow_info object or an unparsable created_at throws and is caught, ending the loop; items
	 * added before it stay in the list and are counted.
	 */
	final int parseFollows(String jsons) {
		int count = 0;
		try {
			JSONArray jsA = new JSONArray(jsons);
			for (int i = 0; i < jsA.length(); i++) {
				FollowItem item = new FollowItem();
				item.followId = jsA.getJSONObject(i).optInt("follow");
				item.createdAt = Long.parseLong(jsA.getJSONObject(i).optString("created_at"));
				JSONObject followInfo = jsA.getJSONObject(i).getJSONObject("follow_info");
				item.headImgUrl = followInfo.optString("headimgurl");
				item.nickname = followInfo.optString("nickname");
				item.gender = followInfo.optString("gender");
				item.role = followInfo.optInt("role");
				item.auth = followInfo.optString("auth");
				// A literal "null" string, as optString gives for a JSON null, becomes "0"; level
				// below is handled the same way.
				if (item.auth.equals("null"))
					item.auth = "0";
				item.level = followInfo.optString("level");
				if (item.level.equals("null"))
					item.level = "0";
				items.add(item);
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		}		
	}
}
