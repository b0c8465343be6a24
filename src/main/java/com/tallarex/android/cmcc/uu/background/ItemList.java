/*
 * Wraps a public, initially empty ArrayList of ItemInfo records.
 */
package com.tallarex.android.cmcc.uu.background;

import java.util.ArrayList;
import java.util.List;

public class ItemList {

	public List<ItemInfo> items = new ArrayList<ItemInfo>();

}
