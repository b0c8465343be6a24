/*
 * Opens the comment screen for one recommended photo when its comment area is tapped, sending that
 * photo's id as the "picId" extra.
 */
package com.tallarex.huahualock.login;

import android.content.Intent;
import android.view.View;

class CommentClickListener implements View.OnClickListener {
	
	final SelectionAdapter adapter;
	final int position;

	CommentClickListener(SelectionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The tap is ignored while the loader, the first photographer or its photo list is null;
		// position indexes that photo list.
		if(adapter.loader != null && adapter.loader.getPhotographer(0) != null && adapter.loader.getPhotographer(0).getRecommendedPhotos() != null) {
			Intent intent = new Intent(adapter.context, UserCommentActivity.class);
			intent.putExtra("picId", adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).getId());
			adapter.context.startActivity(intent);
		}
	}
}
