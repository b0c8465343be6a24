/*
 * Mutable list entry with text fields, three counts, a user id and a rank. Each constructor sets
 * only its own fields, and the rest keep their defaults: empty strings, zero counts, and status
 * "1".
 */
package com.tallarex.huahualock.selections;

public class SelectionItem {

	String title = "";
	String name = "";
	String icon = "";
	String cover = "";
	String description = "";
	/**
	 * Starts at "1" rather than empty, so an item built from user id and rank alone still has this
	 * status.
	 */
	String status = "1";

	int likeCount = 0;
	int commentCount= 0;
	int favoriteCount = 0;
	int userId = 0;
	int rank = 0;

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Text stays empty and counts stay zero.
	 */
	public SelectionItem(int userId, int rank) {
		this.userId = userId;
		this.rank = rank;
	}
	/**
	 * title, description, userId and rank are not parameters and keep their defaults until set.
	 */
	public SelectionItem(String name, String icon, String cover,
						 String status, int likeCount, int commentCount, int favoriteCount) {
		this.name = name;
		this.icon = icon;
		this.cover = cover;
		this.status = status;
		this.likeCount = likeCount;
		this.commentCount = commentCount;
		this.favoriteCount = favoriteCount;
	}
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getDescription() {
		return description;
	}
}
