/*
 * Holds the tag list in static fields shared with TagsJsonCallback and TagThumbnailCallback. The
 * usual order is initTagsHandler, then loadTags, whose worker thread sends the request;
 * TagsResponseHandler hands the JSON to parseTags, which fills ids and names, fires one thumbnail
 * request per tag and stores the comma-wrapped lists in WallpaperTagPrefs. requestTags is a second
 * path that only refills ids and names.
 */
package com.tallarex.huahualock.pictures;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.xutils.x;

import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.pictures.viewpager.ClipViewPager;
import com.tallarex.huahualock.display.WallpaperTagPrefs;
import com.tallarex.huahualock.utils.AppUtils;
import com.tallarex.huahualock.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * get list of tags from server
 */
public class TagLoader
{
	static int[] tagIds = null;
	static String[] tagNames = null;
	private static int tagCount;
	/**
	 * Six link slots per tag, written later by TagThumbnailCallback at the tag's index.
	 */
	private static String[][] thumbs = null;
	/**
	 * One comma-wrapped link string per tag, still null until its thumbnails arrive.
	 */
	static String[] tagSummaries = null;

	/**
	 * Must be set by initTagsHandler before loadTags runs, since TagFetchTask reads it then.
	 */
	static Handler tagsHandler;

	public static void loadTags(Context context) {
		Thread th_getTags = new Thread(new TagFetchTask(context));
		th_getTags.start();
	}

	public static void initTagsHandler(Context context, ClipViewPager pager, Boolean showOnLoad, Handler callback) {
		TagLoader.tagsHandler = new TagsResponseHandler(context, showOnLoad, pager, callback);
	}

	/**
	 * Parses the tag list, requests up to six thumbnails for every tag and caches
	 * the tag names and ids, each wrapped in commas.
	 * */
	public static void parseTags(final Context context, final JSONObject allObject, final boolean showOnLoad, final ClipViewPager pager, final Handler callback) {
		try {
			JSONObject data = allObject;
			JSONArray arrays = data.getJSONArray("tags");
			tagCount = arrays.length();
			tagIds = new int[tagCount];
			tagNames = new String[tagCount];
			tagSummaries = new String[tagCount];
			// Each parse reallocates all four arrays, dropping what an earlier parse stored.
			thumbs = new String[tagCount][6];
			// An empty tag list writes no prefs and sends no message.
			if (arrays != null && arrays.length() > 0) {
				String names = "";
				String ids = "";
				for (int i = 0; i < arrays.length(); i++) {
					JSONObject tagTemp = arrays.getJSONObject(i);
					try {
						ItemInfo item = new ItemInfo();
						item.id = tagTemp.getInt("id");
						item.name = tagTemp.getString("name");
						tagIds[i] = item.id;
						tagNames[i] = item.name;
						// The request is asynchronous, so thumbs and tagSummaries fill in after
						// parseTags returns.
						requestThumbnails(context, i, tagIds[i], thumbs);
						// Each entry is wrapped in its own commas: ids 3 and 7 give ",3,,7,",
						// which loadCache splits on ",,". A tag that fails to parse is left out
						// here but keeps a 0 or null slot in the arrays.
						names = names + "," + tagNames[i] + ",";
						ids = ids + "," + tagIds[i] + ",";
					} catch (JSONException e) {
						Logger.logParseError("Jsons parse error !" + e.getMessage());
						e.printStackTrace();
					}
				}
				WallpaperTagPrefs.getInstance().setTagsName(context, names); // 图集名称
				WallpaperTagPrefs.getInstance().setTagsId(context, ids); // 图集ID

				if (showOnLoad) {
					// 显示图集
					Message msg = callback.obtainMessage();
					// what 0 carries the names array to the caller.
					msg.what = 0;
					msg.obj = TagLoader.tagNames;
					callback.sendMessage(msg);
				}
			}
		} catch (JSONException e) {
			Logger.logParseError("Jsons parse error !" + e.getMessage());
			e.printStackTrace();
		}
		catch (Exception e)
		{
			Logger.logParseError("Jsons parse error !" + e.getMessage());
			e.printStackTrace();
		}
	}

	/** request for all tags */
	public static void requestTags(Context context)
	{
		org.xutils.http.RequestParams newRequest = new org.xutils.http.RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.baseTagsPath);
		newRequest.addBodyParameter("package", "" + context.getPackageName());
		newRequest.addBodyParameter("channel", "" + AppUtils.getMarketChannel(context));
		x.http().get(newRequest, new TagsJsonCallback());
	}

	/**
	 * request for at most six thumbnails from a tag.
	 * */
	public static void requestThumbnails(final Context context, int position, int tagId, String[][] thumbs) {
		// Asks for the first six wallpapers of the tag, ordered by ctime.
		org.xutils.http.RequestParams newRequest = new org.xutils.http.RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.wallpaperByTagPath);
		// ids as tag id
		newRequest.addBodyParameter("tag_ids", "" + tagId);
		// offset
		newRequest.addBodyParameter("offset", "0");
		// limit
		newRequest.addBodyParameter("limit", "6");
		// order_by
		newRequest.addBodyParameter("order_by", "ctime");
		// do request and get response
		x.http().get(newRequest, new TagThumbnailCallback(thumbs, position, context));
	}
}
