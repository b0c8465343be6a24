/*
 * Opens PreViewActivity for the tapped photo, putting the photo's toString() form in the
 * "wallpaper" extra. Unlike CommentClickListener, it makes no null checks on the loader data.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.lock.PreViewActivity;

class PreviewClickListener implements View.OnClickListener {
	
	final SelectionAdapter adapter;
	final int position;

	PreviewClickListener(SelectionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PreViewActivity.class);
		intent.putExtra("wallpaper", adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).toString()+"");
		adapter.context.startActivity(intent);
	}
}
