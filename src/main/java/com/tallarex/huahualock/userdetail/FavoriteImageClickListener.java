/*
 * Handles a tap on a favorite's picture by starting an activity with the item's wallpaper JSON.
 * The adapter's isDiy flag chooses between the DIY layout screen and the preview screen.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.diy.SelectLayout;
import com.tallarex.huahualock.lock.PreViewActivity;

class FavoriteImageClickListener implements View.OnClickListener {
	final FavoriteAdapter adapter;
	final int position;

	FavoriteImageClickListener(FavoriteAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.isDiy){
			Intent intent=new Intent(adapter.context, SelectLayout.class);
			// The two branches use different extra keys, diywallpaper and wallpaper, so each
			// screen reads its own key. A null JSON is sent as the text "null".
			intent.putExtra("diywallpaper", ""+adapter.items.get(position).wallpaperJson);
			adapter.context.startActivity(intent);
		}else{
			Intent intent=new Intent(adapter.context, PreViewActivity.class);
			intent.putExtra("wallpaper", ""+adapter.items.get(position).wallpaperJson);
			adapter.context.startActivity(intent);
		}
	}
}
