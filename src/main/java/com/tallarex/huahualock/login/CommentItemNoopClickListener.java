/*
 * Click listener bound to a comment item view that ignores every click it receives.
 */
package com.tallarex.huahualock.login;

import android.view.View;

class CommentItemNoopClickListener implements View.OnClickListener {
	final UserCommentItemView itemView;

	CommentItemNoopClickListener(UserCommentItemView view) {
		itemView = view;
	}

	@Override
	public void onClick(View v) {

	}
}
