/*
 * Searches users by keyword and pages through the results in one pull-to-refresh list. A search
 * from the keyboard runs SearchTask, which resets offset and replaces resultList. It then sends
 * SearchHandler 1 when a full page came back and 0 otherwise. Later pages go through requestSearch
 * with x.http().get and SearchResultCallback. Both paths share lastKeyword, offset, isLoading and
 * resultList, and both set isLoading before they send the request.
 */
package com.tallarex.huahualock.pictures;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;

/**
 * 搜索摄影师、画家：输入关键字后按搜索键，列出名字含关键字的用户，点击进入其主页。
 * The IME search runs a SearchTask (first page, reported to SearchHandler); pulls on the list page
 * on through requestSearch and SearchResultCallback.
 */
public class SearchAllActivity extends BaseActivity {
	Context context;
	EditText searchEdit;
	/**
	 * Keyword of the latest request, whichever path sent it.
	 */
	String lastKeyword = "";
	boolean sameKeyword = false;
	boolean isLoading = false;
	/**
	 * Start index of the next page; only SearchTask resets it, to 0.
	 */
	int offset = 0;
	/**
	 * Sent as "limit", and also the number of results a reply must reach before more pages are
	 * offered.
	 */
	int pageSize = 10;
	SearchTask searchTask;
	PullToRefreshListView refreshListView;
	View contentView;
	View headerView;
	View emptyView;
	ArrayList<ArtistInfo> resultList = new ArrayList<ArtistInfo>();
	ArtistResultAdapter resultAdapter;
	Handler handler = new SearchHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.layout_search_all);
		findViewById(R.id.tv_left).setOnClickListener(new SearchBackClickListener(this));
		searchEdit = (EditText) findViewById(R.id.search_text);
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		headerView = findViewById(R.id.search_resault_user);
		emptyView = findViewById(R.id.search_no_content);
		refreshListView = (PullToRefreshListView) findViewById(R.id.search_resault_list);
		// contentView is the list itself; it is hidden when a search finds nothing.
		contentView = refreshListView;
		resultAdapter = new ArtistResultAdapter(this);
		refreshListView.setAdapter(resultAdapter);
		refreshListView.setOnRefreshListener(new SearchRefreshListener(this));
		// Paging stays off until a first search returns a full page.
		setHasMore(false);
	}

	/**
	 * With more results a pull at either end loads the next page; without, only the pull from the
	 * top (which repeats the search) is left.
	 */
	void setHasMore(boolean hasMore) {
		refreshListView.setMode(hasMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
	}

	private RequestParams buildSearchParams(String keyword, String types, int offset) {
		RequestParams params = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.userSearchPath);
		params.addParameter("keyword", keyword);
		params.addParameter("types", types);
		params.addParameter("offset", offset);
		params.addParameter("limit", pageSize);
		int userId = PreferenceStore.getInstance().getHhid(context);
		// Sent only for a logged-in user; an hhid of 0 or less leaves user_id out.
		if (userId > 0) {
			params.addParameter("user_id", userId);
		}
		return params;
	}

	/**
	 * types: the user roles searched, "0,1,2" (users, photographers, painters).
	 */
	void requestSearch(String keyword, String types, int offset) {
		// offset is left unchanged here; the caller passes the start of the page it wants.
		isLoading = true;
		lastKeyword = keyword;
		x.http().get(buildSearchParams(keyword, types, offset), new SearchResultCallback(this));
	}

	/**
	 * A reply that is not a JSON array gives an empty list.
	 */
	ArrayList<ArtistInfo> parseSearchResults(String result) {
		ArrayList<ArtistInfo> list = new ArrayList<ArtistInfo>();
		try {
			// A parse error stops the loop and returns the entries read so far, so a bad fourth
			// entry leaves three.
			JSONArray array = new JSONArray(result);
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				ArtistInfo info = new ArtistInfo();
				info.setId(json.optInt("user_id"));
				info.setName(json.optString("name"));
				info.setImageUrl(AppUtils.toFullImageUrl(json.optString("headimgurl")));
				info.setIntro(json.optString("sns"));
				info.setCount(json.optInt("img_num"));
				list.add(info);
			}
		} catch (Exception e) {
			Logger.logParseError(e.toString());
		}
		return list;
	}

	/**
	 * One search from the keyword box: the first page is fetched in the background and replaces the
	 * list; SearchHandler then opens or closes paging.
	 */
	class SearchTask extends AsyncTask<Void, Void, ArrayList<ArtistInfo>> {
		final String keyword;
		final String type;

		SearchTask(String keyword, String type) {
			this.keyword = keyword;
			this.type = type;
		}

		@Override
		protected void onPreExecute() {
			isLoading = true;
			lastKeyword = keyword;
			offset = 0;
			AppUtils.hideKeyboard(context, searchEdit);
		}

		@Override
		protected ArrayList<ArtistInfo> doInBackground(Void... params) {
			// "user" searches every user role.
			String types = "user".equals(type) ? "0,1,2" : type;
			try {
				// Always fetches the first page at offset 0, whatever offset holds; types other
				// than "user" are sent unchanged.
				return parseSearchResults(x.http().getSync(buildSearchParams(keyword, types, 0), String.class));
			} catch (Throwable e) {
				Logger.logError(e.toString());
				// Null marks a failed request, unlike an empty list, which means a search with no
				// matches.
				return null;
			}
		}

		@Override
		protected void onPostExecute(ArrayList<ArtistInfo> list) {
			isLoading = false;
			// On failure the toast shows and the previous results stay on screen.
			if (list == null) {
				AppUtils.showToast(context, context.getString(R.string.loading_fail), true, false);
				return;
			}
			resultList.clear();
			resultList.addAll(list);
			resultAdapter.notifyDataSetChanged();
			boolean found = list.size() > 0;
			contentView.setVisibility(found ? View.VISIBLE : View.GONE);
			headerView.setVisibility(found ? View.VISIBLE : View.GONE);
			emptyView.setVisibility(found ? View.GONE : View.VISIBLE);
			// With pageSize 10, a reply of 10 results sends 1 and a reply of 7 sends 0; a full
			// last page still sends 1.
			handler.sendEmptyMessage(list.size() >= pageSize ? 1 : 0);
		}
	}

	/**
	 * Rows of resultList: avatar, name, intro; a click opens the artist's profile.
	 */
	class ArtistResultAdapter extends BaseAdapter {
		final SearchAllActivity activity;
		/**
		 * One option set serves all rows, showing the user icon while loading and after a failure.
		 */
		private final ImageOptions avatarOptions = new ImageOptions.Builder()
				.setFailureDrawableId(R.drawable.icon_user)
				.setLoadingDrawableId(R.drawable.icon_user)
				.setRadius(10000).build();

		ArtistResultAdapter(SearchAllActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return activity.resultList.size();
		}

		@Override
		public Object getItem(int position) {
			return activity.resultList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Each row id is the user's id.
			return activity.resultList.get(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled row when there is one; every field is set again below, so no
			// data from an old artist remains.
			if (convertView == null) {
				convertView = LayoutInflater.from(activity.context).inflate(R.layout.item_for_search_list, parent, false);
			}
			ArtistInfo artist = activity.resultList.get(position);
			x.image().bind((ImageView) convertView.findViewById(R.id.search_photographer_icon), artist.getImageUrl(), avatarOptions);
			((TextView) convertView.findViewById(R.id.search_photographer_name)).setText(artist.getName());
			((TextView) convertView.findViewById(R.id.search_photographer_level)).setText(artist.getIntro());
			// A new listener on each bind ties the click to the artist now shown in this row.
			convertView.setOnClickListener(new ArtistClickListener(this, artist));
			return convertView;
		}
	}
}
