/*
 * Callback that receives the Area a menu reports as chosen.
 */
package com.tallarex.huahualock.photographer.util;

public interface AreaSelectListener {
	public void onAreaSelected(Area selectArea);
}
