/*
 * Holds one followed account as parseFollows fills it; gender defaults to "0", role to 1 and
 * enabled to true.
 */
package com.tallarex.huahualock.userdetail;

public class FollowItem {
	public int followId = 0;
	public long createdAt = 0;
	public String nickname = "";
	public String gender = "0";
	public String headImgUrl = "";
	public int role = 1;
	public String auth = "";
	public String level = "";
	public boolean enabled = true;
}
