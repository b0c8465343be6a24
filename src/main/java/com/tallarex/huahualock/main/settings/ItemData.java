/*
 * Mutable holder of an index, a value and a name; the defaults are 0 and empty.
 */
package com.tallarex.huahualock.main.settings;

public class ItemData {
	public int index = 0;
	public String value = "";

	public String name = "";

	public ItemData() {
	}
}
