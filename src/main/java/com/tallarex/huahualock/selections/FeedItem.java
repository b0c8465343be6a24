/*
 * Holds one feed row in public, mutable fields that all start non-null, so any field can be read
 * before it is filled. Strings start empty, flags and counts start as "0", ids start at 0, the
 * picture list starts empty and the ratio starts at 1.0.
 */
package com.tallarex.huahualock.selections;

import java.util.ArrayList;

/**
 * One row of the selection feed and of the album screen: a special (title, desc, banner image and its
 * picture ids) and, once the details of its single picture are merged, that picture's author, caption,
 * counts and flags. Field names are the keys serializeSpecials writes to the cache.
 * Flags are "0" when off, counts are decimal text.
 */
public class FeedItem {
	public int specialId = 0;
	public String title = "";
	public String desc = "";
	public String image = "";
	/**
	 * Starts as an empty list that callers fill in place.
	 */
	public ArrayList<InteractionCounts> pictureIds = new ArrayList<InteractionCounts>();
	public boolean showBigPicture = false;
	public String rawJson = "";

	public int userId = 0;
	public String userName = "";
	public String userHeadPicUrl = "";
	public String userLevel = "";
	public String userVipName = "";
	public String userFollowStatus = "0";
	public String userPraised = "0";

	public String words = "";
	public String wordsBy = "";
	public String wordsId = "";
	public String wordsPraiseNum = "0";
	public String wordsPraiseTime = "0";

	public String praisedNum = "0";
	public String commentNum = "0";
	public String favStatus = "0";
	public String srcImg360 = "";
	public String srcImg720 = "";
	/**
	 * Stays 1.0 until a picture's details set it.
	 */
	public float imgWidthHeightRatio = 1.0f;
}
