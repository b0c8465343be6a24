/*
 * Lets the user pick wallpaper tags and stores the chosen ids as a comma-wrapped string in
 * PreferenceStore. With a network connection it starts a background fetch and shows a loading
 * label until parseTags binds the tags to the grid. parseTags turns the tag JSON into parallel id,
 * title and icon URL arrays. Offline, the screen either reparses tag JSON saved in preferences or
 * falls back to eight built-in tags from resources. toggleSelectAll flips between selecting every
 * known tag and none, tracked in the global AppConfig.flagReady, and static helpers request
 * wallpapers for a tag over HTTP and build a scaled splash screen.
 */
package com.tallarex.huahualock.main.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.xutils.http.RequestParams;
import org.xutils.x;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.display.WallpaperTagPrefs;
import com.tallarex.huahualock.BaseActivity;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.Logger;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.umeng.analytics.MobclickAgent;

public class ChoseWallpaperTagsActivity extends BaseActivity {
	Context context;
    private GridView tagsGrid;
	private GridView offlineGrid;
	private Button backButton;
	private int tagCount;
	private TextView loadingText;
	/**
	 * Copy of the selected tag ids last read from PreferenceStore. It is reread after each write
	 * there.
	 */
	String selectedTags;
	static String[] tagNames = new String[0];
	static String[][] tagGroups = new String[0][];
	/**
	 * Every tag id from the last parse, each wrapped in commas, so ids 19 and 20 give ",19,,20,".
	 */
	String allTagIds;
	WallpaperTagAdapter tagAdapter;
	Button allButton;
	private Button toggleButton;
	/**
	 * tagIds, tagIconUrls and tagTitles are parallel arrays filled by parseTags, with one slot per
	 * element of the JSON tags array.
	 */
	int[] tagIds = null;
	private String[] tagIconUrls = null;
	private String[] tagTitles = null;
	/**
	 * Ids of the eight built-in offline tags. Index i matches tagIconRes[i] and tagStringRes[i],
	 * and the same ids form the offline default selection in toggleSelectAll.
	 */
	int[] tagIdValues = { 19, 20, 21, 22, 23, 24, 25, 26 };
	private int[] tagIconRes = { R.drawable.tags1, R.drawable.tags2,
			R.drawable.tags3, R.drawable.tags4, R.drawable.tags5, R.drawable.tags6,
			R.drawable.tags7, R.drawable.tags8 };
	private int[] tagStringRes = { R.string.tags1, R.string.tags2,
			R.string.tags3, R.string.tags4,
			R.string.tags5,
			R.string.tags6, R.string.tags7, R.string.tags8 };
	/**
	 * Becomes true only after parseTags has built and attached the adapter. toggleSelectAll checks
	 * it before selecting all fetched tags.
	 */
	private boolean tagsLoaded = false;

	private static final int LOADMODE_GETMORE = 1;
	private final int loadMode = LOADMODE_GETMORE;
	Handler refreshHandler;

	/**
	 * Passed to each adapter instance. parseTags sends it message 1 after binding a new adapter.
	 */
	final Handler uiHandler = new TagsUiHandler(this);

	@Override
	@SuppressLint("InlinedApi")
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  context=this;
		  // requestWindowFeature has to precede any setContentView call, which is why it comes
		  // before setupContent.
		  requestWindowFeature(Window.FEATURE_NO_TITLE);
		  Window window = getWindow();
		  window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		  window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

		// setupContent calls setContentView, so it must run before the buttons below are looked
		// up. Otherwise findViewById would return null.
		setupContent();
		selectedTags = PreferenceStore.getInstance().getSelectedTagIds(context);
		backButton = (Button) findViewById(R.id.wallpapertags_btn_back);
		allButton = (Button) findViewById(R.id.wallpapertags_btn_all);
		backButton.setOnClickListener(new ChoseTagsBackListener(this));
		allButton.setOnClickListener(new TagsRefreshClickListener(this));
	}

	private void setupContent() {
		if(isNetworkAvailable(context)) {
			setContentView(R.layout.tagsbaseadapter);
			tagsGrid = (GridView) findViewById(R.id.tags_gridview);
			// A full-screen overlay added on top of the inflated layout only to center the loading
			// label. parseTags empties the label once tags arrive.
			RelativeLayout mainLayout = new RelativeLayout(context);
			addContentView(mainLayout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			loadingText = new TextView(context);
			loadingText.setText(R.string.xlistview_header_hint_loading);
			RelativeLayout.LayoutParams textlayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			textlayout.addRule(RelativeLayout.CENTER_IN_PARENT);
			mainLayout.addView(loadingText, textlayout);

			tagsGrid.setOnItemClickListener(new TagItemClickWithMessageListener(this));
			// The result handler is created before the fetch thread starts and only on this online
			// path, so refreshHandler stays null offline.
			createRefreshHandler();
			loadTagsFromNetwork();
		} else {
			setContentView(R.layout.tagsbaseadapter);
			tagsGrid = (GridView) findViewById(R.id.tags_gridview);
			offlineGrid = (GridView) findViewById(R.id.gridview_for_offline);
			File cachedir = getExternalCacheDir();
			String tagData = PreferenceStore.getInstance().getWallpaperTagsInfo(context);
			// No usable external cache directory: show the eight built-in tags in the offline grid
			// and hide the network grid.
			if (cachedir == null || !cachedir.exists()||!cachedir.isDirectory()) {
				tagsGrid.setVisibility(View.GONE);
				offlineGrid.setVisibility(View.VISIBLE);
				tagAdapter = new WallpaperTagAdapter(this, tagStringRes, tagIconRes, tagIdValues, true, uiHandler);
				offlineGrid.setAdapter(tagAdapter);
				offlineGrid.setOnItemClickListener(new ExtraTagItemClickListener(this));
			} else if (TextUtils.isEmpty(tagData)) {
				tagsGrid.setVisibility(View.GONE);
				offlineGrid.setVisibility(View.VISIBLE);
				tagAdapter = new WallpaperTagAdapter(this, tagStringRes, tagIconRes, tagIdValues, true, uiHandler);
				offlineGrid.setAdapter(tagAdapter);
				offlineGrid.setOnItemClickListener(new ExtraTagItemClickListener(this));
			} else {
				// Saved tag JSON is reparsed only when the cache directory holds files. With an
				// empty directory, neither grid gets an adapter.
				int cachedFilesNumber = cachedir.list().length;
				if (cachedFilesNumber > 0) {
					try {
						parseTags(new JSONObject(tagData), false);
						tagsGrid.setOnItemClickListener(new TagItemClickListener(this));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private void loadTagsFromNetwork() {
		// Runs the fetch off the UI thread. TagsFetchRunnable receives this activity.
		new Thread(new TagsFetchRunnable(this)).start();
	}

	private void createRefreshHandler() {
		refreshHandler = new TagsResultHandler(this);
	}

	void parseTags(JSONObject jObject, boolean isFromJsonFile) {
		try {
			// A missing or non-array "tags" key throws here and falls to the outer catch before
			// any field is replaced.
			JSONArray jArr = jObject.getJSONArray("tags");
			tagCount = jArr.length();
			Log.e("获取到的tags的长度",tagCount+"");
			// Arrays are sized to the element count. With zero elements they are empty and the
			// block below is skipped, so no adapter is set and tagsLoaded stays false.
			tagIds = new int[tagCount];
			tagIconUrls = new String[tagCount];
			tagTitles = new String[tagCount];
			if (jArr != null && jArr.length() > 0) {
				allTagIds = "";
				String choosedTagNames = "";
				String choosedTagIds = "";
				for (int i = 0; i < jArr.length(); i++) {

					JSONObject json = jArr.getJSONObject(i);
					// A bad element is only logged. Slots not yet assigned keep their defaults (id
					// 0, null strings), and its id is still appended to allTagIds below.
					try {
						ItemData itemData = new ItemData();
						itemData.index = json.getInt("id");
						itemData.name = json.getString("name");
						itemData.value = json.getString("icon");
						tagIds[i] = itemData.index;
						tagTitles[i] = itemData.name;
						// Icon paths from the server are relative. Prefixing the base URL gives
						// the adapter a full address.
						tagIconUrls[i] = ApiUrls.httpsBaseUrl + itemData.value;
						// Each entry is wrapped in commas, so tags named A and B give ",A,,B," and
						// ids 19 and 20 give ",19,,20,".
						choosedTagNames = choosedTagNames+","+tagTitles[i]+",";
						choosedTagIds = choosedTagIds + ","+tagIds[i]+",";
					} catch (JSONException e) {
						Logger.error("Jsons parse error !" + e.getMessage());
						e.printStackTrace();
					}
					allTagIds = allTagIds + "," + tagIds[i]+",";
					allTagIds = allTagIds.replace("null", "");
				}
				// Saves the names and ids of the parsed tags, overwriting what earlier parses
				// stored.
				WallpaperTagPrefs.getInstance().setTagsName(context,choosedTagNames);
				WallpaperTagPrefs.getInstance().setTagsId(context,choosedTagIds);
				tagAdapter = new WallpaperTagAdapter(context, tagTitles, tagIconUrls, tagIds, false, uiHandler);
				tagsGrid.setAdapter(tagAdapter);
				uiHandler.sendEmptyMessage(1);
				if (loadingText != null) loadingText.setText("");
				tagsLoaded = true;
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
	 * Returns true only when an active network exists and is both available and connected. Any
	 * exception, such as one from a null manager, gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkinfo = cm.getActiveNetworkInfo();
			if (networkinfo != null && networkinfo.isAvailable() && networkinfo.isConnected()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * AppConfig.flagReady is global state meaning every tag is selected. Each call flips it when
	 * it can, writes the matching selection to PreferenceStore and redraws the grid.
	 */
	final void toggleSelectAll() {
		if (AppConfig.flagReady) {			//如果标签全部选中 先判断是否有网络  如果有网络看标签是否加载完成
			if( isNetworkAvailable(context)&& !tagsLoaded)
			{
				Toast.makeText(context, context.getString(R.string.xlistview_header_hint_loading), Toast.LENGTH_SHORT).show();
			}
			// Deselecting always proceeds, even while tags are still loading; the toast above is
			// only a notice.
			allButton.setBackgroundResource(R.drawable.checkbox_all_nor);
			AppConfig.flagReady = false;
			// An empty string means no tag is selected.
			PreferenceStore.getInstance().setSelectedTagIds(context,"");
			selectedTags = PreferenceStore.getInstance().getSelectedTagIds(context);
			if (tagAdapter != null) tagAdapter.notifyDataSetChanged();
		} else {
			if (isNetworkAvailable(context)) {		//有网的时候看标签是否已经加载完成
				// tagsLoaded implies tagAdapter is set, which is why the adapter is used here
				// without a null check.
				if (tagsLoaded) {
					PreferenceStore.getInstance().setSelectedTagIds(context, allTagIds);		//标签加载完成后选中全部标签
					selectedTags = PreferenceStore.getInstance().getSelectedTagIds(context);
					allButton.setBackgroundResource(R.drawable.checkbox_all_sel);
					AppConfig.flagReady = true;
					tagAdapter.notifyDataSetChanged();
				} else {
					// Nothing changes while loading, so flagReady stays false and the user must
					// tap again.
					Toast.makeText(context, context.getString(R.string.xlistview_header_hint_loading), Toast.LENGTH_SHORT).show();
				}
			} else {			//没网的时候记录网络数据
				File cachedir = getExternalCacheDir();
				String tagData = PreferenceStore.getInstance().getWallpaperTagsInfo(context);
				JSONObject jObject;
				if (cachedir == null || !cachedir.exists()||!cachedir.isDirectory() || TextUtils.isEmpty(tagData)) {
					// Offline default: the eight built-in tag ids in the same comma-wrapped form
					// parseTags produces.
					selectedTags = ",19,,20,,21,,22,,23,,24,,25,,26,";
					PreferenceStore.getInstance().setSelectedTagIds(context, selectedTags);
				} else {
					int cachedFilesNumber = cachedir.list().length;
					if (cachedFilesNumber > 0) {
                        try {
                            jObject = new JSONObject(tagData);
                            	// Reparsing rebuilds allTagIds from the saved JSON. If parsing
                            	// fails, allTagIds keeps whatever the last successful parse left,
                            	// possibly null.
                            	parseTags(jObject, false);
                        } catch (JSONException e) {
                            Logger.debug("exception ..." + e.toString());
                        }
                        selectedTags = allTagIds;
						PreferenceStore.getInstance().setSelectedTagIds(context, selectedTags);
					}
				}
				// Marked all-selected even when the cache directory was empty and no selection was
				// written. selectedTags is then reread from preferences.
				allButton.setBackgroundResource(R.drawable.checkbox_all_sel);
				AppConfig.flagReady = true;
				selectedTags = PreferenceStore.getInstance().getSelectedTagIds(context);
				if (tagAdapter != null) tagAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Static, so it needs no activity instance. tags, filter and context go only to
	 * TagsResponseCallback and do not shape the request itself.
	 */
	public static void requestTags(final Context context, final int filter,
			final int pageIndex, final String[][] tags) {
		RequestParams params = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.wallpaperByTagPath);
		// pageIndex is sent as the tag_ids parameter. The request always asks for the first six
		// wallpapers ordered by ctime.
		params.addBodyParameter("tag_ids", pageIndex + "");
		params.addBodyParameter("offset","0");
		params.addBodyParameter("limit","6");
		params.addBodyParameter("order_by","ctime");
		// x.http().get sends the request asynchronously and returns immediately.
		x.http().get(params,
				new TagsResponseCallback(tags,filter,context));
	}

	//时时统计
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		// Overrides back without calling super, so the system back key does nothing here. Leaving
		// the screen relies on backButton's listener.
		return;
	}

	/**
	 * Maps fixed tag ids to analytics event names. Any other id, such as 27, records nothing.
	 */
	public void logTagClick(int id) {
		if ((id == 19)) {
			MobclickAgent.onEvent(context,"clickTagsLandscape");
		} else if ((id == 20)) {
			MobclickAgent.onEvent(context,"clickTagsArchitecture");
		} else if ((id == 21)) {
			MobclickAgent.onEvent(context,"clickTagsPortrait");
		} else if ((id == 22)) {
			MobclickAgent.onEvent(context,"clickTagsStillLife");
		} else if ((id == 23)) {
			MobclickAgent.onEvent(context,"clickTagsAnimal");
		} else if ((id == 24)) {
			MobclickAgent.onEvent(context,"clickTagsAestheticism");
		} else if ((id == 25)) {
			MobclickAgent.onEvent(context,"clickTagsMacro");
		} else if ((id == 26)) {
			MobclickAgent.onEvent(context,"clickTagsPlant");
		} else if ((id == 28)) {
			MobclickAgent.onEvent(context,"clickTagsPainter");
		} else if ((id == 29)) {
			MobclickAgent.onEvent(context,"clickTagsFood");
		}
	}

	public void showStartScreen() {
		// Replaces the whole content view with the splash layout. After 1000 ms,
		// LaunchMainRunnable runs on the looper of the calling thread.
		setStartScreen(this);

		Handler handler = new Handler();
		handler.postDelayed(new LaunchMainRunnable(this), 1000);
	}

	/**
	 * Background, logo and copyright; the launcher's splash shows the same screen.
	 */
	public static void setStartScreen(Activity activity) {
		RelativeLayout mainLayout = new RelativeLayout(activity);
		mainLayout.setBackgroundResource(R.drawable.start_bg);
		activity.setContentView(mainLayout);

		TextView logoView = new TextView(activity);
		logoView.setBackgroundResource(R.drawable.default_logo);
		// Sizes scale from a 720 by 1280 reference with integer division. On a 1080-wide screen,
		// logoWidth = 1080*241/720 = 361 and logoHeight = 361*616/482 = 461, which keeps the
		// logo's aspect ratio.
		int logoWidth = AppConfig.screenWidth * 241 / 720;
		int logoHeight = logoWidth * 616 / 482; // 482 * 616
		android.widget.RelativeLayout.LayoutParams logoLayout = new RelativeLayout.LayoutParams(
				logoWidth, logoHeight);
		logoLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The top margin scales with height, so a 1920-pixel screen gives 222*1920/1280 = 333.
		logoLayout.setMargins(0, 222 * AppConfig.screenHeight / 1280, 0, 0);
		mainLayout.addView(logoView, logoLayout);

		TextView textView = new TextView(activity);
		textView.setTextColor(0xff333333);
		// The pixel size scales from 18 px at 720 width, so 1080 gives 27 px. COMPLEX_UNIT_PX
		// stops any further density scaling.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * AppConfig.screenWidth
				/ 720);
		textView.setText(R.string.starting_copyright);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The bottom margin is 50 px at 1280 height, so a 1920-pixel screen gives 75 px.
		textParams.setMargins(0, 0, 0, 50 * AppConfig.screenHeight / 1280);
		mainLayout.addView(textView, textParams);
	}
}
