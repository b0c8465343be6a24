package com.tallarex.huahualock.pictures;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import org.xutils.x;

import com.tallarex.huahualock.display.WallpaperTagPrefs;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.AppUtils;

/**
 * Offline cache of wallpaper tags and their thumbnails.
 */
public class WallpaperTagCache {
	/**
	 * tagIds, tagNames, thumbs and tagSummaries are filled by network callbacks. The cached arrays
	 * are filled only from preferences by loadCache.
	 */
	static int tagIds[] = new int[0];
	static String tagNames[] = new String[0];
	static String thumbs[][] = new String[0][];
	static String tagSummaries[] = new String[0];
	private static int cachedTagIds[] = new int[0];
	private static String cachedTagNames[] = new String[0];
	private static String cachedThumbs[][] = new String[0][];

	/**
	 * These six empty strings fill thumbnail slots that have no link.
	 */
	private static String placeholders[] = new String[] { "", "", "", "", "",
			"" };

	private Context context;

	/**
	 * Returns true only when the id, name and thumbnail summaries are all stored and longer than
	 * two characters. A false result can still leave the cached arrays partly replaced.
	 */
	public static boolean loadCache(Context context) {
		boolean success = false;
		String resultIdSummary = WallpaperTagPrefs.getInstance().getTagsId(context);
		String resultNameSummary = WallpaperTagPrefs.getInstance().getTagsName(context);
		String resultThumbsSummary = WallpaperTagPrefs.getInstance().getThumbSummaries(context);
		if (!TextUtils.isEmpty(resultIdSummary)
				&& !TextUtils.isEmpty(resultNameSummary)
				&& !TextUtils.isEmpty(resultThumbsSummary)) {
			if (resultIdSummary.length() > 2) {
				// This strips the outer commas and splits on ",,": ",3,,7," gives ["3","7"]. A
				// non-numeric entry makes parseInt throw, and nothing here catches it.
				String[] IDStrings = resultIdSummary.substring(1,
						resultIdSummary.length() - 1).split(",,");
				WallpaperTagCache.cachedTagIds = new int[IDStrings.length];
				for (int i = 0; i < IDStrings.length; ++i) {
					WallpaperTagCache.cachedTagIds[i] = Integer
							.parseInt(IDStrings[i]);
				}
				// check the next condition
				if (resultNameSummary.length() > 2) {
					WallpaperTagCache.cachedTagNames = resultNameSummary
							.substring(1, resultNameSummary.length() - 1)
							.split(",,");
					// check the next condition
					if (resultThumbsSummary.length() > 2) {
						// This strips the brackets of the Arrays.toString output and splits on ",
						// ": "[,a,,b,, ,c,]" gives ",a,,b," and ",c,".
						String[] thumbsRawJsonStrings = resultThumbsSummary
								.substring(1,
										resultThumbsSummary.length() - 1)
								.split(", ");
						// Any empty row returns false at once. parseThumbRows runs once per row
						// and rebuilds all of cachedThumbs each time; it fails (all slots null)
						// when the row count differs from the tag count, e.g. while the last
						// tag's thumbnails are still missing.
						for (int i = 0; i < thumbsRawJsonStrings.length; ++i) {
							if (TextUtils.isEmpty(thumbsRawJsonStrings[i])
									|| thumbsRawJsonStrings[i]
											.equalsIgnoreCase("")) {
								return success;
							}
							success = parseThumbRows(context, thumbsRawJsonStrings);
						}
					}
				}
			}
		}
		return success;
	}

	public static boolean parseThumbRows(Context context,
			String[] thumbsRawJsonStrings) {
		boolean success = false;
		// cachedThumbs is reallocated before the counts are checked, so a count mismatch leaves
		// every slot null.
		WallpaperTagCache.cachedThumbs = new String[WallpaperTagCache.cachedTagNames.length][6];
		// match tags to cache --> check tag count
		if (WallpaperTagCache.cachedTagNames.length == WallpaperTagCache.cachedTagIds.length
				&& WallpaperTagCache.cachedTagIds.length == thumbsRawJsonStrings.length) {
			for (int i = 0; i < WallpaperTagCache.cachedTagNames.length; i++) {
				if (thumbsRawJsonStrings[i].equalsIgnoreCase("")
						|| thumbsRawJsonStrings[i].equalsIgnoreCase(null)
						|| thumbsRawJsonStrings[i].equalsIgnoreCase("null")) {
					// thumbs cache is empty
					for (int j = 0; j < 6; j++) {
						WallpaperTagCache.cachedThumbs[i][j] = WallpaperTagCache.placeholders[j];
					}
				} else {
					// remove the first and the last delimiter
					StringBuffer tmp = new StringBuffer(thumbsRawJsonStrings[i]);
					// Dropping the outer commas turns ",a,,b," into "a,,b", which splits into
					// ["a","b"].
					StringBuffer fixed = tmp.deleteCharAt(0);
					tmp = fixed.deleteCharAt(fixed.length() - 1);
					String[] thumbLinks = new String(tmp).split(",,");
					// Only the first six links are kept.
					if (thumbLinks.length >= 6) {
						for (int j = 0; j < 6; j++) {
							WallpaperTagCache.cachedThumbs[i][j] = thumbLinks[j];
						}
					} else {
						// With fewer than six links, the links fill the first slots and placeholders
						// fill the rest.
						for (int j = 0; j < 6; j++) {
							WallpaperTagCache.cachedThumbs[i][j] = j < thumbLinks.length ? thumbLinks[j] : WallpaperTagCache.placeholders[j];
						}
					}
				}
			}
			// the result is only valid when the tag count matches the thumbs row count
			success = true;
		} else {
			success = false;
		}
		return success;
	}

	/**
	 * The count reflects the names from the last loadCache call, not the network arrays.
	 */
	public static int getTagCount(Context context) {
		return cachedTagNames.length;
	}

	public static int[] getCachedTagIds(Context context) {
		return cachedTagIds;
	}

	public static String[] getCachedTagNames(Context context) {
		return cachedTagNames;
	}

	public static String[][] getCachedThumbs(Context context) {
		return cachedThumbs;
	}

	/**
	 * this call may lead a network request
	 * */
	public static void showCacheStatus(Context context) {
		if (loadCache(context) == true) {
			Toast.makeText(context, "本地数据正常", Toast.LENGTH_SHORT).show();
		} else { // cache is bad or empty
			// A network type of 0 is treated as offline, and no request is sent.
			if (AppUtils.getNetworkType(context) != 0) {
				Toast.makeText(context, "本地数据常异，重新获取数据", Toast.LENGTH_SHORT)
						.show();
				fetchTags(context);
			} else {
				Toast.makeText(context, "获取数据失败，请检查您的网络。", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * Parse JSON and cache tagname, tag id, thumbnail. Every call will lead a
	 * network request. So always call this after networkAvailability check.
	 * 
	 * @param context
	 *            current app's context
	 * */
	public static void fetchTags(final Context context) {
		org.xutils.http.RequestParams newRequest = new org.xutils.http.RequestParams(ApiUrls.httpsBaseUrl
				+ ApiUrls.baseTagsPath);
		newRequest.addBodyParameter("package",
				"" + context.getPackageName());
		newRequest.addBodyParameter(
				"channel", ""
						+ AppUtils.getMarketChannel(context));
		// The response is handled by TagsFetchCallback, which saves ids and names but not
		// thumbnails.
		x.http().get(newRequest, new TagsFetchCallback(context));
	}

	/** request for at most six thumbnails from a tag. */
	public static void fetchThumbnails(final Context context, int position,
			int tagId, String[][] thumbs) {
		org.xutils.http.RequestParams newRequest = new org.xutils.http.RequestParams(ApiUrls.httpsBaseUrl
				+ ApiUrls.wallpaperByTagPath);
		// ids as tag id
		newRequest.addBodyParameter("tag_ids", "" + tagId);
		// offset
		newRequest.addBodyParameter("offset", "0");
		// limit
		newRequest.addBodyParameter("limit", "6");
		// order_by
		newRequest.addBodyParameter("order_by", "ctime");
		// do request and get response
		x.http().get(newRequest, new GalleryThumbnailCallback(thumbs,
				position, context));
	}

}
