/*
 * Interface that reports a tab count and maps a position to a tab position.
 */
package com.tallarex.huahualock.pictures.pictureclassify;

public interface TabItemProvider {

	int getTabCount();

	int getTabPosition(int position);
}
