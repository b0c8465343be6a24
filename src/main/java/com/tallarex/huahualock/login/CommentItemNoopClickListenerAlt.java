/*
 * Holds a comment item view but takes no action when a click arrives.
 */
package com.tallarex.huahualock.login;

import android.view.View;

class CommentItemNoopClickListenerAlt implements View.OnClickListener {
	final UserCommentItemView itemView;

	CommentItemNoopClickListenerAlt(UserCommentItemView view) {
		itemView = view;
	}

	@Override
	public void onClick(View v) {

	}
}
