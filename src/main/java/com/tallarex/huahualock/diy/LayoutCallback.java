/*
 * Forwards ScreenLockView's peici-click callback to SelectLayout.showPopup, so the owning layout
 * opens its popup.
 */
package com.tallarex.huahualock.diy;

import com.tallarex.huahualock.diy.untils.ScreenLockView;

class LayoutCallback implements ScreenLockView.OnPeiciClickListener{
	final SelectLayout layout;
	LayoutCallback(SelectLayout selectlayout){
		super();
		layout = selectlayout;
	}
	
	@Override
	public void onPeiciClick() {
		layout.showPopup();
	}

}
