/*
 * Data holder for an item's id, name and URL, defaulting to 0 and empty strings.
 */
package com.tallarex.huahualock.pictures;

public class ItemInfo {
	public int id = 0;
	public String name = "";
	public String url = "";
}
