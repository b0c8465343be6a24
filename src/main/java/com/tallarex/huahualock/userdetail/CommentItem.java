/*
 * Plain holder whose public string fields all start empty, so a key missing from the reply leaves
 * an empty field rather than null.
 */
package com.tallarex.huahualock.userdetail;

/**
 * One comment message addressed to the user, as CommentPage parses it from get_message. Every value
 * stays the reply's text; wallpaperId is the reply's band_id.
 */
public class CommentItem {
	public String id = "";
	public String createdAt = "";
	public String senderId = "";
	public String nickname = "";
	public String headImgUrl = "";
	public String imageUrl = "";
	public String wallpaperId = "";
	public String content = "";
	public String rawJson = "";
}
