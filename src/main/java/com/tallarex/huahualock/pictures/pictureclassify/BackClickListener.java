/*
 * Click listener that closes the PictureClassifyActivity it was built with by calling finish when
 * clicked.
 */
package com.tallarex.huahualock.pictures.pictureclassify;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	final PictureClassifyActivity activity;
	
	BackClickListener(PictureClassifyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
