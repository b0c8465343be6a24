/*
 * Shows a pull-to-refresh list of featured specials and keeps its backing list in step with the
 * server and a locally cached copy. Attaching to a window may restore the cached list, then calls
 * loadPage, which requests one page of specials and passes the response to LoadMoreListener.
 * fetchDetails requests details for single-picture specials through RefreshDataListener, and
 * parseDetails merges those details into the list by picture id. The items list is handed to
 * SelectionAdapter, and the update methods call notifyDataSetChanged after changing it. The
 * loading flag lets only one page request run until finishLoading clears it, and offset advances
 * by pageSize once a page is closed out.
 */
package com.tallarex.huahualock.selections.detail;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.xutils.x;
import org.xutils.http.RequestParams;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.selections.adapter.SelectionAdapter;
import com.tallarex.huahualock.utils.AppConfig;
import com.tallarex.huahualock.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectionListView extends LinearLayout{
	PullToRefreshListView listView;
	
	com.tallarex.huahualock.selections.adapter.SelectionAdapter adapter;

	/**
	 * Sent as the request limit and added to offset when a page completes.
	 */
	int pageSize = 10;
	/**
	 * Start index of the next page; 0 marks the first page, which is the only case where the cache
	 * is restored or written.
	 */
	int offset = 0;

	/**
	 * True from the start of loadPage until finishLoading, so requests never overlap.
	 */
	private boolean loading = false;
	/**
	 * Set only by finishLoading(true); once true, onAttachedToWindow neither restores nor loads,
	 * and refresh does not reset it.
	 */
	private boolean reachedEnd = false;
	/**
	 * Passed to SelectionAdapter in setupListView; the methods here change it in place and then
	 * notify the adapter.
	 */
	ArrayList<com.tallarex.huahualock.selections.FeedItem> items = new ArrayList<com.tallarex.huahualock.selections.FeedItem>();
	private Handler itemsHandler;
	Context context;
	
	Handler handler = new RefreshFinishHandler(this);
	
	/**
	 * Restores specials from the cached JSON written by serializeSpecials
	 * @param cached cached JSON text
	 */
	private ArrayList<com.tallarex.huahualock.selections.FeedItem> parseSpecials(String cached) {
		// Keys read here must match those written by serializeSpecials, including the spellings
		// "showBigpicture" and "userFollowStatu"; any exception, such as a missing idsArray from
		// getJSONArray, ends the loop and returns the items built so far.
		ArrayList<com.tallarex.huahualock.selections.FeedItem> result = new ArrayList<com.tallarex.huahualock.selections.FeedItem>();
		try {
			JSONArray json = new JSONArray(cached);
			for (int i=0;i<json.length();i++) {
				com.tallarex.huahualock.selections.FeedItem item = new com.tallarex.huahualock.selections.FeedItem();
				item.specialId = json.getJSONObject(i).optInt("specialID");
				item.title = json.getJSONObject(i).optString("title");
				item.desc = json.getJSONObject(i).optString("desc");
				item.image = json.getJSONObject(i).optString("image");
				item.showBigPicture = json.getJSONObject(i).optBoolean("showBigpicture");
				item.userId = json.getJSONObject(i).optInt("userID");
				item.userName = json.getJSONObject(i).optString("userName");
				item.userHeadPicUrl = json.getJSONObject(i).optString("userHeadPicUrl");
				item.userLevel = json.getJSONObject(i).optString("userLvl");
				item.userVipName = json.getJSONObject(i).optString("userVipName");
				item.userFollowStatus = json.getJSONObject(i).optString("userFollowStatu");
				item.words = json.getJSONObject(i).optString("words");
				item.wordsBy = json.getJSONObject(i).optString("wordsBy");
				item.wordsId = json.getJSONObject(i).optString("wordsID");
				item.wordsPraiseNum = json.getJSONObject(i).optString("wordsPraiseNum");
				item.wordsPraiseTime = json.getJSONObject(i).optString("wordsPraiseTime");
				item.praisedNum = json.getJSONObject(i).optString("praisedNum");
				item.commentNum = json.getJSONObject(i).optString("commentNum");
				item.favStatus = json.getJSONObject(i).optString("favStatus");
				item.srcImg360 = json.getJSONObject(i).optString("srcImg360");
				item.srcImg720 = json.getJSONObject(i).optString("srcImg720");
				String ratio = json.getJSONObject(i).optString("imgWidthHeightRatio");
				// A missing ratio reads back as an empty string and falls back to 1.0; non-numeric
				// text throws and stops the restore.
				if (TextUtils.isEmpty(ratio)) {
					item.imgWidthHeightRatio = 1.0f;
				}
				else {
					item.imgWidthHeightRatio = Float.parseFloat(ratio);
				}
				item.userPraised = json.getJSONObject(i).optString("userPraised");
				item.rawJson = json.getJSONObject(i).optString("rawJson");
				
				ArrayList<com.tallarex.huahualock.selections.InteractionCounts> ids = new ArrayList<com.tallarex.huahualock.selections.InteractionCounts>();
				JSONArray idsArray = json.getJSONObject(i).getJSONArray("idsArray");
				if (idsArray != null) {
					for (int d=0;d<idsArray.length();d++) {
						com.tallarex.huahualock.selections.InteractionCounts ic = new com.tallarex.huahualock.selections.InteractionCounts();
						ic.picId = idsArray.getJSONObject(d).optInt("picID");
						ic.picTypeId = idsArray.getJSONObject(d).optInt("pictypeID");
						ic.option = idsArray.getJSONObject(d).optInt("o");
						ids.add(ic);
					}
				}
				item.pictureIds = ids;
				result.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Writes each item and its picture id list as one JSON array for PreferenceStore; an empty
	 * list, or a failure on the first item, gives "" rather than "[]", which onAttachedToWindow
	 * treats as no cache.
	 */
	String serializeSpecials(List<com.tallarex.huahualock.selections.FeedItem> items) {
		JSONArray j = new JSONArray();
		
		try {
			for (int i=0;i<items.size();i++) {
				JSONObject json=new JSONObject();
				json.put("specialID", items.get(i).specialId);
				json.put("title", items.get(i).title);
				json.put("desc", items.get(i).desc);
				json.put("image", items.get(i).image);
				json.put("showBigpicture", items.get(i).showBigPicture);
				json.put("userID", items.get(i).userId);
				json.put("userName", items.get(i).userName);
				json.put("userHeadPicUrl", items.get(i).userHeadPicUrl);
				json.put("userLvl", items.get(i).userLevel);
				json.put("userVipName", items.get(i).userVipName);
				json.put("userFollowStatu", items.get(i).userFollowStatus);
				json.put("words", items.get(i).words);
				json.put("wordsBy", items.get(i).wordsBy);
				json.put("wordsID", items.get(i).wordsId);
				json.put("wordsPraiseNum", items.get(i).wordsPraiseNum);
				json.put("wordsPraiseTime", items.get(i).wordsPraiseTime);
				json.put("praisedNum", items.get(i).praisedNum);
				json.put("commentNum", items.get(i).commentNum);
				json.put("favStatus", items.get(i).favStatus);
				json.put("srcImg360", items.get(i).srcImg360);
				json.put("srcImg720", items.get(i).srcImg720);
				// Stored as a JSON number; parseSpecials reads it back through optString and
				// Float.parseFloat.
				json.put("imgWidthHeightRatio", items.get(i).imgWidthHeightRatio);
				json.put("userPraised", items.get(i).userPraised);
				json.put("rawJson", items.get(i).rawJson);
				
				JSONArray ids = new JSONArray();
				
				ArrayList<com.tallarex.huahualock.selections.InteractionCounts> idArr = items.get(i).pictureIds;
				for (int d=0;d<idArr.size();d++) {
					JSONObject obj = new JSONObject();
					obj.put("picID", idArr.get(d).picId);
					obj.put("pictypeID", idArr.get(d).picTypeId);
					obj.put("o", idArr.get(d).option);
					ids.put(obj);
				}
				json.put("idsArray", ids);
				
				j.put(json);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return j.length() > 0? j.toString() : "";
	}
	
	/**
	 * Compares the user id's decimal text ignoring case, so every special by that user is updated;
	 * any isFollowed other than "1" stores "0".
	 */
	public void updateFollowStatus(String userId, String isFollowed) {		
		for (int q=0;q<items.size();q++) {
			if ((items.get(q).userId + "").equalsIgnoreCase(userId)) {
				if (isFollowed.equals("1")) {
					items.get(q).userFollowStatus = "1";
				}
				else {
					items.get(q).userFollowStatus = "0";
				}
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	public void updateFavStatus(String pinId, String isFaved) {
		for (int q=0;q<items.size();q++) {
			// Only single-picture specials can match, using their one picId; for example, pinId
			// "42" matches an item whose only picture has id 42. Any isFaved other than "1" stores
			// "0".
			if ((items.get(q).pictureIds.size() == 1)&&(items.get(q).pictureIds.get(0).picId + "").equalsIgnoreCase(pinId)) {
				if (isFaved.equals("1")) {
					items.get(q).favStatus = "1";
				}
				else {
					items.get(q).favStatus = "0";
				}
			}
		}
		
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * A praise is stored as the current time in milliseconds as text and an unpraise as "0", using
	 * the same single-picture match as updateFavStatus.
	 */
	public void updatePraiseTime(String pinId, String isPraised) {
		for (int q=0;q<items.size();q++) {
			if ((items.get(q).pictureIds.size() == 1)&&(items.get(q).pictureIds.get(0).picId + "").equalsIgnoreCase(pinId)) {
				if (isPraised.equals("1")) {
					items.get(q).userPraised = System.currentTimeMillis() + "";
				}
				else {
					items.get(q).userPraised = "0";
				}
			}
		}
		
		adapter.notifyDataSetChanged();
	}
	
	public void updateWordsPraiseTime(String TextId, String isPraised) {
		for (int q=0;q<items.size();q++) {
			// wordsId comes from the "chinese" text entry picked in parseDetails, or from the
			// cache.
			if (items.get(q).wordsId.equalsIgnoreCase(TextId)) {
				if (isPraised.equals("1")) {
					items.get(q).wordsPraiseTime = System.currentTimeMillis() + "";
				}
				else {
					items.get(q).wordsPraiseTime = "0";
				}
			}
		}
		
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Ends the pull indicator and lets loadPage run again; a false argument leaves an earlier true
	 * reachedEnd unchanged.
	 */
	void finishLoading(boolean reachedReallyEnd) {
		listView.onRefreshComplete();
		loading = false;
		if (reachedReallyEnd) {
			reachedEnd = true;
		}
	}
	
	public SelectionListView(Context context) {
		super(context);
		this.context = context;
		itemsHandler = new UpdateHandler(this);
		
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setLayoutParams(new LayoutParams(AppConfig.screenWidth, AppConfig.screenHeight));
		
		setupListView();
	}

	private void setupListView() {
		listView = new PullToRefreshListView(context);
		// -1 is MATCH_PARENT for both width and height.
		addView(listView, new ViewGroup.LayoutParams(-1, -1));
		
		((ListView)listView.getRefreshableView()).setDivider(null);
		((ListView)listView.getRefreshableView()).setCacheColorHint(0);

		// Both pull down and pull up report to the listener set below.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new SelectionAdapter(context, items);
		listView.setClipToPadding(false);
		// A bottom padding of 20/1280 of screen height (30 px on a 1920-high screen); with
		// clipToPadding off, rows still scroll through the padded area.
		listView.setPadding(0, 0, 0, 20*AppConfig.screenHeight/1280);
		listView.setVerticalScrollBarEnabled(false);
		listView.setAdapter(adapter);
		
		listView.setOnRefreshListener(new PullRefreshListener(this));
	}
	
	/**
	 * The parameter shadows the offset field, so the value sent is whatever the caller passed. A
	 * call made while loading is true is dropped, not queued.
	 */
	void loadPage(final int offset) {
		if (loading)
		{
			return;
		}
		
		loading = true;
		RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.choicePath);
		request.addParameter("limit", pageSize);
		request.addParameter("offset", offset);

		// user_id is sent only when the stored id is positive, so requests made without one omit
		// it.
		if (PreferenceStore.getInstance().getHhid(context) > 0) {
			request.addParameter("user_id", PreferenceStore.getInstance().getHhid(context));
		}
		
		// Asynchronous: this method returns before the response arrives at LoadMoreListener.
		x.http().get(request, new LoadMoreListener(this));
	}
	
	/**
	 * Fetch details for specials
	 * @param items loaded specials
	 */
	void fetchDetails(final ArrayList<com.tallarex.huahualock.selections.FeedItem> items) {
		// Builds a comma-separated list of picture ids from single-picture specials, keeping a
		// trailing comma; for example, items whose only pictures are 101 and 205, plus one with
		// three pictures, give "101,205,". The parameter shadows the field, while the else branch
		// uses this.items.
		String idSet = "";
		for (int i=0;i<items.size();i++) {
			if (items.get(i).pictureIds.size() == 1) {
				idSet += items.get(i).pictureIds.get(0).picId + ",";
			}
		}
		
		if (!TextUtils.isEmpty(idSet)) {
			RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl+ApiUrls.wallpaperByIdPath);
			request.addParameter("ids", (Object) idSet);
			request.addParameter("get_src", (Object) "Y");
			if (PreferenceStore.getInstance().getHhid(context) > 0) {
				request.addParameter("user_id", PreferenceStore.getInstance().getHhid(context));
			}
			
			// Details come back to RefreshDataListener; offset and loading are left unchanged
			// here.
			x.http().get(request, new RefreshDataListener(this));
		}
		else {
			// With nothing to fetch, the page is closed out here: the full list is cached only for
			// the first page, offset grows by pageSize (0 to 10), and finishLoading(true) marks
			// the end.
			if (offset == 0 && this.items.size() >0) {
				PreferenceStore.getInstance().setSelectionInfo(context, serializeSpecials(this.items));
			}
			adapter.notifyDataSetChanged();
			offset += pageSize;
			finishLoading(true);
		}
	}
	
	/**
	 * Each detail object is parsed into a temporary FeedItem and copied onto matching list items
	 * by mergeItem. A missing or non-numeric id or ratio throws, is caught below, and skips the
	 * rest of the array, while earlier merges stay in place.
	 */
	synchronized void parseDetails(String response) {
		try{
			JSONArray json = new JSONArray(response);
			
			for(int i=0;i< json.length();i++){					
				int pictureId = Integer.parseInt(json.getJSONObject(i).optString("id")); 
				
				com.tallarex.huahualock.selections.FeedItem item = new com.tallarex.huahualock.selections.FeedItem();
				item.rawJson = json.getJSONObject(i).toString();
				item.userId = Integer.parseInt(json.getJSONObject(i).getJSONObject("own_info").optString("user_id"));
				item.userName = json.getJSONObject(i).getJSONObject("own_info").optString("name");
				item.userHeadPicUrl = json.getJSONObject(i).getJSONObject("own_info").optString("headimgurl");
				item.userLevel = json.getJSONObject(i).getJSONObject("own_info").optString("level");
				item.userVipName = json.getJSONObject(i).getJSONObject("own_info").optString("auth");
				item.userFollowStatus = json.getJSONObject(i).getJSONObject("own_info").optString("followed");
				item.userPraised = json.getJSONObject(i).optString("user_praised");
				item.words = json.getJSONObject(i).optString("text");
				item.wordsBy = json.getJSONObject(i).optString("text_editor");
				JSONArray textId = json.getJSONObject(i).optJSONArray("text_id");
				if (textId != null) {
					for (int z=0;z<textId.length();z++) {
						// Only the first entry whose lang is "chinese" supplies the words id,
						// praise count and praise time; without one, those fields keep their
						// initial values.
						if (textId.getJSONObject(z).optString("lang").equals("chinese")) {
							item.wordsId = textId.getJSONObject(z).optString("text_id");
							item.wordsPraiseNum = textId.getJSONObject(z).optString("praise");
							item.wordsPraiseTime = textId.getJSONObject(z).optString("praised_time");
							break;
						}
					}
				}
				item.praisedNum = json.getJSONObject(i).optString("praised");
				item.commentNum = json.getJSONObject(i).optString("comment_num");
				item.favStatus = json.getJSONObject(i).optString("fav");
				item.srcImg360 = json.getJSONObject(i).optString("t_360");
				item.srcImg720 = json.getJSONObject(i).optString("t_720");
				item.imgWidthHeightRatio = Float.parseFloat(json.getJSONObject(i).optString("ratio"));

				// Check if there is src_info
				JSONObject srcInfo = json.getJSONObject(i).optJSONObject("src_info");
				// When present, src_info replaces the top-level image URLs and ratio.
				if (srcInfo != null) {
					item.srcImg360 = srcInfo.optString("t_360");
					item.srcImg720 = srcInfo.optString("t_720");
					item.imgWidthHeightRatio= (float)Float.parseFloat(srcInfo.optString("ratio"));
				}
				
				item.showBigPicture = true;
				
				this.mergeItem(pictureId, item);
			}
		}catch(JSONException e){  
			Logger.log("Jsons parse error !" + e.getMessage());
			e.printStackTrace();  
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies only the detail fields, so specialId, title, desc, image and pictureIds keep their
	 * values from the specials list. Every matching single-picture item is updated, not just the
	 * first, and a null item is ignored.
	 */
	private void mergeItem(int id, com.tallarex.huahualock.selections.FeedItem item) {
		if (item != null) {
			for (int i = 0; i<items.size(); i++) {
				if ((items.get(i).pictureIds.size() == 1)&&(items.get(i).pictureIds.get(0).picId == id)) {
					items.get(i).rawJson = item.rawJson;
					items.get(i).userId = item.userId;
					items.get(i).userName = item.userName;
					items.get(i).userHeadPicUrl = item.userHeadPicUrl;
					items.get(i).userLevel = item.userLevel;
					items.get(i).userVipName = item.userVipName;
					items.get(i).userFollowStatus = item.userFollowStatus;
					items.get(i).userPraised = item.userPraised;
					items.get(i).words = item.words;
					items.get(i).wordsBy = item.wordsBy;
					items.get(i).wordsId = item.wordsId;
					items.get(i).wordsPraiseNum = item.wordsPraiseNum;
					items.get(i).wordsPraiseTime = item.wordsPraiseTime;
					items.get(i).praisedNum = item.praisedNum;
					items.get(i).commentNum = item.commentNum;
					items.get(i).favStatus = item.favStatus;
					items.get(i).srcImg360 = item.srcImg360;
					items.get(i).srcImg720 = item.srcImg720;
					items.get(i).imgWidthHeightRatio = item.imgWidthHeightRatio;
					items.get(i).showBigPicture = item.showBigPicture; // Set the flag for big picture
				}
			}
		}
	}
	
	/**
	 * Returns the first single-picture item with that picture id, or null when there is none.
	 */
	private synchronized com.tallarex.huahualock.selections.FeedItem findItemById(int id) {
		for (int i = 0; i<items.size(); i++) {
			if ((items.get(i).pictureIds.size() == 1)&&(items.get(i).pictureIds.get(0).picId == id)) {
				return items.get(i);
			}
		}
		
		return null;
	}
	
	/**
	 * Parse specials
	 * @param response JSON text of the specials list
	 */
	final synchronized ArrayList<com.tallarex.huahualock.selections.FeedItem> parseSpecialItems(final String response) {
		// Maps "id" to specialId and each img_ids entry to an InteractionCounts holding picId and
		// picTypeId; option is left as constructed. A missing img_ids throws, and the items
		// collected so far are returned.
		ArrayList<com.tallarex.huahualock.selections.FeedItem> result = new ArrayList<com.tallarex.huahualock.selections.FeedItem>();
		try{
			JSONArray json=new JSONArray(response);  
			for(int i=0;i< json.length();i++){
				com.tallarex.huahualock.selections.FeedItem item = new com.tallarex.huahualock.selections.FeedItem();
				item.specialId = json.getJSONObject(i).optInt("id");
				item.title = json.getJSONObject(i).optString("title");
				item.desc = json.getJSONObject(i).optString("desc");
				item.image = json.getJSONObject(i).optString("image");
				
				JSONArray idsArray = json.getJSONObject(i).getJSONArray("img_ids");
				for (int x=0;x<idsArray.length();x++) {
					com.tallarex.huahualock.selections.InteractionCounts ic = new com.tallarex.huahualock.selections.InteractionCounts();
					ic.picId = idsArray.getJSONObject(x).optInt("id");
					ic.picTypeId = idsArray.getJSONObject(x).optInt("type");
					item.pictureIds.add(ic);
				}
				
				// An item is kept if it has exactly one picture or a non-empty image; three
				// pictures with no image drops it, while zero pictures with an image keeps it.
				if ((item.pictureIds.size() == 1)||(!TextUtils.isEmpty(item.image))) {
					result.add(item);
				}
			}
		}catch(JSONException e){  
			Logger.log("Jsons parse error !" + e.getMessage());
			e.printStackTrace();  
		}
		catch (Exception e) {
			Logger.log("Jsons parse error !" + e.getMessage());
			e.printStackTrace();
		}
		
		return result;
	}
	
	@Override  
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Once reachedEnd is set, attaching again does nothing beyond the super call.
		if (!reachedEnd) {
		    // While no page has loaded yet, cached items replace the list before the network load,
		    // so content shows at once. loadPage then resumes from the current offset.
		    if (offset == 0 && !(TextUtils.isEmpty(PreferenceStore.getInstance().getSelectionInfo(context)))) {
		        items.clear();
		        items.addAll(parseSpecials(PreferenceStore.getInstance().getSelectionInfo(context)));
		        adapter.notifyDataSetChanged();
		    }
		    loadPage(offset);
		}
		
	}

	/**
	 * Restarts from the first page without clearing items; if a load is already running, loadPage
	 * drops this call. With offset at 0, a fetchDetails that finds no single-picture items
	 * rewrites the cache.
	 */
	public void refresh() {
		offset = 0;
		loadPage(offset);

	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
