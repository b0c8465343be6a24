/*
 * Mutable album record with public fields plus accessors for some of them; every field has a
 * default, so a freshly built album can be read without setup.
 */
package com.tallarex.huahualock.selections;

import com.tallarex.huahualock.R;

import java.util.ArrayList;

public class AlbumInfo {
	public int albumId = 0;

	public String title = "";

	public String description = "";
	/**
	 * Holds the literal text "NULL" by default, as sourceTag does, not a null reference.
	 */
	public String coverUrl = "NULL";

	public boolean selected = false;
	/**
	 * items and pictureIds stay null until assigned, so check them before iterating.
	 */
	public ArrayList<InteractionCounts> items = null;
	public long timestamp = 0;

	public int[] pictureIds = null;

	public int count = 0;

	private String sourceTag = "NULL";
	
	/**
	 * Drawable resource id, lockpicture unless changed with setPlaceholderRes.
	 */
	private int placeholderRes = R.drawable.lockpicture;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSourceTag() {
		return sourceTag;
	}

	public void setSourceTag(String sourceTag) {
		this.sourceTag = sourceTag;
	}

	public int getPlaceholderRes() {
		return placeholderRes;
	}

	public void setPlaceholderRes(int placeholderRes) {
		this.placeholderRes = placeholderRes;
	}

	public int[] getPictureIds() {
		return pictureIds;
	}

	public void setPictureIds(int[] pictureIds) {
		this.pictureIds = pictureIds;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
