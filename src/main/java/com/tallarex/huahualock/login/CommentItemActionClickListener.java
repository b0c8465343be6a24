/*
 * Forwards a click to the item view's reply listener with that item's position, and does nothing
 * when no listener is set.
 */
package com.tallarex.huahualock.login;

import android.view.View;

class CommentItemActionClickListener implements View.OnClickListener {
	final UserCommentItemView itemView;

	CommentItemActionClickListener(UserCommentItemView view) {
		itemView = view;
	}

	@Override
	public void onClick(View v) {
		if (itemView.replyListener != null) {
			itemView.replyListener.onReply(itemView.position);
		}

	}
}
