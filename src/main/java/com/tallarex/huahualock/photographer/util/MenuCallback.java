/*
 * Declares callbacks for a changed item, a loaded list, a selection change and a refresh.
 */
package com.tallarex.huahualock.photographer.util;

import java.util.ArrayList;

public interface MenuCallback {
	void onItemChanged(Photographer photographer, int position);  
    void onItemsLoaded(ArrayList<Photographer> apps);  
    void onSelectionChanged(int[] oldSelection, int newSelection);  
    void onRefresh();
}
