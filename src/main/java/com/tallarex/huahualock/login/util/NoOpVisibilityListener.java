/*
 * Empty VisibilityListener that FullScreenHelper uses whenever no listener has been set.
 */
package com.tallarex.huahualock.login.util;

final class NoOpVisibilityListener implements
		FullScreenHelper.VisibilityListener {

	@Override
	public void onVisibilityChanged(boolean visible) {
	}
	
}
