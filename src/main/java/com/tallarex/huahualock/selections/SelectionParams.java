/*
 * Mutable descriptor with name, label, tag, id array, id, icon resource and mode. It is built
 * either from an id, text and ids or from text and an icon resource.
 */
package com.tallarex.huahualock.selections;

import com.tallarex.huahualock.R;

public class SelectionParams {
	private String name = "default";
	private String label = "default";
	private String tag = "NULL";
	private int[] ids = null;

	private int id = 0;
	private int iconRes = R.drawable.lockpicture;
	/**
	 * Starts at 1; neither constructor sets it, only setMode does.
	 */
	private int mode = 1;

	/**
	 * iconRes keeps its lockpicture default here.
	 */
	public SelectionParams(int id, String name, String label, String tag, int[] ids) {

		this.name = name;
		this.label = label;
		this.tag = tag;
		this.ids = ids;
		this.id = id;
	}


	/**
	 * tag stays "NULL", ids stay null and id stays 0.
	 */
	public SelectionParams(String name, String label, int iconRes) {
		this.name = name;
		this.label = label;
		this.iconRes = iconRes;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}



	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setIds(int[] ids) {
		this.ids = ids;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setIconRes(int res) {
		this.iconRes = res;
	}

	public int getMode() {
		return mode;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setId(int id) {
		this.id = id;
	}
	public String getTag() {
		return tag;
	}

	public int[] getIds() {
		return ids;
	}

	public int getIconRes() {
		return iconRes;
	}

	public int getId() {
		return id;
	}

}
