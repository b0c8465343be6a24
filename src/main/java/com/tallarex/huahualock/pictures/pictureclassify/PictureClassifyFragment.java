/*
 * Shows one tag's wallpapers as a two-column grid that fills page by page from the server.
 * onCreateView builds the grid and asks for the first page. Each pull calls loadPage, which sends
 * one GET at a time; on success, PageCallback passes the reply to showPage, which replaces or
 * extends the wallpapers list and advances offset. The adapter and the click listener read that
 * same list by position, so the list order is the grid order. loadPage sets the loading flag, and
 * only onFinished clears it, which also ends the pull animation.
 */
package com.tallarex.huahualock.pictures.pictureclassify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.lock.PreViewActivity;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;

/**
 * 图集分类中的一页：一个标签下的壁纸缩略图，两列。下拉重新加载，上拉加载下一页，点击图片预览。
 */
public class PictureClassifyFragment extends Fragment {
	private static final String ARG_TAG_ID = "tag_id";

	/**
	 * Sent as tag_ids; stays 0 when the fragment was built without arguments.
	 */
	int tagId;
	/**
	 * Start of the next page, equal to the item count reached by the last successful load.
	 */
	int offset = 0;
	/**
	 * Sent as limit on every request.
	 */
	int pageSize = 12;
	/**
	 * True from loadPage until that request's onFinished, so at most one request is in flight.
	 */
	boolean loading = false;
	/** Each wallpaper shown, in order. */
	ArrayList<JSONObject> wallpapers = new ArrayList<JSONObject>();
	PullToRefreshGridView gridView;
	WallpaperGridAdapter adapter;

	public static PictureClassifyFragment newInstance(int tagId) {
		PictureClassifyFragment fragment = new PictureClassifyFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_TAG_ID, tagId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tagId = getArguments() != null ? getArguments().getInt(ARG_TAG_ID) : 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		gridView = new PullToRefreshGridView(getActivity());
		GridView grid = gridView.getRefreshableView();
		grid.setNumColumns(2);
		grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		// Half the dimension in pixels, truncated by integer division. The same value sets the
		// column gaps and the outer padding, so the edge margins match the gap between columns.
		int spacing = getResources().getDimensionPixelSize(R.dimen.common_dimen_10dot5dp) / 2;
		grid.setHorizontalSpacing(spacing);
		grid.setVerticalSpacing(spacing);
		grid.setPadding(spacing, spacing, spacing, spacing);
		adapter = new WallpaperGridAdapter();
		gridView.setAdapter(adapter);
		// BOTH turns on pulls at the top and at the end; PageRefreshListener tells them apart.
		gridView.setMode(PullToRefreshBase.Mode.BOTH);
		gridView.setOnRefreshListener(new PageRefreshListener());
		grid.setOnItemClickListener(new PreviewItemClickListener());
		// When the view is rebuilt while the fragment still holds its list, the loaded items are
		// reused instead of loaded again.
		if (wallpapers.isEmpty()) {
			loadPage(0);
		}
		return gridView;
	}

	/**
	 * One request at a time; pageOffset 0 replaces the list, any other appends to it.
	 */
	void loadPage(int pageOffset) {
		// A pull made while a request is running is dropped, and that request's onFinished still
		// resets the pull indicator.
		if (loading) {
			return;
		}
		loading = true;
		RequestParams params = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.wallpaperByTagPath);
		params.addParameter("tag_ids", tagId);
		params.addParameter("offset", pageOffset);
		params.addParameter("limit", pageSize);
		params.addParameter("order_by", "ctime");
		int userId = PreferenceStore.getInstance().getHhid(getActivity());
		// user_id is sent only for a positive stored id.
		if (userId > 0) {
			params.addParameter("user_id", userId);
		}
		// The callback keeps pageOffset so the reply knows whether to replace or append.
		x.http().get(params, new PageCallback(pageOffset));
	}

	void showPage(int pageOffset, String response) {
		try {
			// Parsing comes before the clear, so a reply that is not a JSON array leaves the list
			// as it was.
			JSONArray array = new JSONArray(response);
			if (pageOffset == 0) {
				wallpapers.clear();
			}
			for (int i = 0; i < array.length(); i++) {
				wallpapers.add(array.getJSONObject(i));
			}
			// Example: a page at offset 12 that returns 12 items gives offset 24, and one that
			// returns 5 gives 17. An empty page leaves offset unchanged, so the next pull asks for
			// the same place.
			offset = pageOffset + array.length();
			// An empty first page just shows an empty grid; only an empty later page is announced.
			if (array.length() == 0 && pageOffset > 0) {
				Toast.makeText(getActivity(), R.string.nomore_content, Toast.LENGTH_SHORT).show();
			}
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			Logger.logParseError(e.toString());
			Toast.makeText(getActivity(), R.string.loading_fail, Toast.LENGTH_SHORT).show();
		}
	}

	class PageCallback implements Callback.CommonCallback<String> {
		final int pageOffset;

		PageCallback(int pageOffset) {
			this.pageOffset = pageOffset;
		}

		@Override
		public void onSuccess(String result) {
			// isAdded guards the work that needs the activity, since the reply can arrive after
			// the fragment is detached.
			if (isAdded()) {
				showPage(pageOffset, result);
			}
		}

		@Override
		public void onError(Throwable error, boolean isOnCallback) {
			if (isAdded()) {
				Toast.makeText(getActivity(), R.string.loading_fail, Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onCancelled(Callback.CancelledException cancelled) {
		}

		@Override
		public void onFinished() {
			// xUtils calls onFinished after success, error or cancel, so the flag clears on every
			// outcome. gridView is null until onCreateView has run.
			loading = false;
			if (gridView != null) {
				gridView.onRefreshComplete();
			}
		}
	}

	/** A pull from the top reloads the first page, a pull from the bottom loads the next one. */
	class PageRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {
		@Override
		public void onRefresh(PullToRefreshBase<GridView> refreshView) {
			// PULL_FROM_START is the top; any other mode here is the end, which continues from
			// offset.
			if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
				loadPage(0);
			} else {
				loadPage(offset);
			}
		}
	}

	class PreviewItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(getActivity(), PreViewActivity.class);
			// Grid positions equal list indexes. The whole item goes to the preview as JSON text
			// under "wallpaper".
			intent.putExtra("wallpaper", wallpapers.get(position).toString());
			startActivity(intent);
		}
	}

	class WallpaperGridAdapter extends BaseAdapter {
		/**
		 * One option set serves every cell: the default image while loading and on failure,
		 * centre-crop scaling, and the memory cache.
		 */
		private final ImageOptions options = new ImageOptions.Builder()
				.setFailureDrawableId(R.drawable.default_common)
				.setLoadingDrawableId(R.drawable.default_common)
				.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
				.setUseMemCache(true).build();

		@Override
		public int getCount() {
			return wallpapers.size();
		}

		@Override
		public Object getItem(int position) {
			return wallpapers.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell already has its size and scale type, so only new cells get them.
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = new ImageView(getActivity());
				// Half the screen wide, in the 9:16 shape of a lock screen.
				int height = getResources().getDisplayMetrics().widthPixels / 2 * 16 / 9;
				// Example for a 1080px-wide screen: 1080/2 = 540, 540*16 = 8640, and 8640/9 =
				// 960px tall. Because the division comes first, an odd width is truncated before
				// scaling.
				imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			// Each cell loads the item's "t_360" address with the shared options.
			x.image().bind(imageView, wallpapers.get(position).optString("t_360"), options);
			return imageView;
		}
	}
}
