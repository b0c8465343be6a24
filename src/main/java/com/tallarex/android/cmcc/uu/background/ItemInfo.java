/*
 * Mutable item record whose setName stores an empty string in place of null.
 */
package com.tallarex.android.cmcc.uu.background;

public class ItemInfo {

	public int flags;
	public int type;

	public int index;

	public String name;

	public void setName(String strName) {
		name = strName;
		if (name == null) {
			name = "";
		}
	}

}
