/*
 * Opens the wallpaper preview for a praised picture. It passes the item's wallpaperId under the
 * wallpaper_id key, not the JSON that the favorite list sends under wallpaper.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.lock.PreViewActivity;

class PraisedMeImageClickListener implements View.OnClickListener {
	final PraisedMeAdapter adapter;
	final int position;

	PraisedMeImageClickListener(PraisedMeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PreViewActivity.class);
		intent.putExtra("wallpaper_id", adapter.items.get(position).wallpaperId);
		adapter.context.startActivity(intent);
	}
}
