/*
 * Click listener that ends the given DialogActivity by calling its finish method, whichever view
 * was clicked.
 */
package com.tallarex.huahualock.main;

import android.view.View;

import com.tallarex.huahualock.DialogActivity;

class FloatWindowCloseListener implements View.OnClickListener {
	final DialogActivity activity;
	FloatWindowCloseListener(DialogActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
