/*
 * Opens UserCommentActivity for a feed row's first picture when the comment button is clicked,
 * after logging an analytics event.
 */
package com.tallarex.huahualock.selections.adapter;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.login.UserCommentActivity;
import com.tallarex.huahualock.selections.FeedItem;

class OpenCommentListener implements View.OnClickListener {
	final SelectionAdapter adapter;
	final int position;

	OpenCommentListener(final SelectionAdapter adapter, final int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		MobclickAgent.onEvent(adapter.context, "clickSelectionComment");
		// The event is logged on every click, but the screen opens only when the item list and the
		// row exist and the row has at least one picture. No login check is made here.
		if (adapter.items != null && adapter.items.get(position) != null
				&& ((FeedItem) adapter.items.get(position)).pictureIds.size() > 0) {
			Intent intentComment = new Intent(adapter.context, UserCommentActivity.class);
			intentComment.putExtra("picId", ((FeedItem) adapter.items.get(position)).pictureIds.get(0).picId);
			adapter.context.startActivity(intentComment);
		}
	}
}
