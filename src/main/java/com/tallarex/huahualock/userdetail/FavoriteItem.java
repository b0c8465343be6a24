/*
 * Holds one favorite entry as parsed from cache or server; ratio defaults to 1 and strings to
 * empty.
 */
package com.tallarex.huahualock.userdetail;

public class FavoriteItem {
	public int wId = 0;
	public long createdAt = 0;
	public String name = ""; 
	public String userId = "";
	public String imgUrl = "";
	public float ratio = 1f; 
	public String headImgUrl = "";
	public int praised = 0;
	public String wallpaperJson = "";
}
