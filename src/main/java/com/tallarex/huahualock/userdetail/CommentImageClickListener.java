/*
 * Opens PreViewActivity for the tapped comment image, passing that item's wallpaperId as the
 * "wallpaper_id" extra. The position is fixed when the row is bound.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.lock.PreViewActivity;

class CommentImageClickListener implements View.OnClickListener {

	final CommentAdapter owner;
	final int position;

	CommentImageClickListener(CommentAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context, PreViewActivity.class);
		intent.putExtra("wallpaper_id", owner.items.get(position).wallpaperId);
		owner.context.startActivity(intent);
	}
}
