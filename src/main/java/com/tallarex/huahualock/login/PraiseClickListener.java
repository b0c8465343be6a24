/*
 * Likes a photo's Chinese caption when its praise button is tapped. For a logged-in user,
 * postCommentLike is sent with the caption's text id only if the row found a Chinese caption and
 * that caption has no praise time yet. The cached count, the praise time, the count label and the
 * icon then update at once. Later taps do nothing. Users who are not logged in are sent to the
 * login screen.
 */
package com.tallarex.huahualock.login;

import android.view.View;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

class PraiseClickListener implements View.OnClickListener {
	
	final SelectionAdapter adapter;
	/**
	 * False when getView found no Chinese caption; commentIndex is then 0, but the && stops before
	 * it is used.
	 */
	final Boolean canPraise;
	final int position;
	final int commentIndex;
	final TextView countView;
	final TextView praiseIcon;

	PraiseClickListener(SelectionAdapter adapter, Boolean canPraise, int position, int commentIndex, TextView countView, TextView praiseIcon) {
		this.adapter = adapter;
		this.canPraise = canPraise;
		this.position = position;
		this.commentIndex = commentIndex;
		this.countView = countView;
		this.praiseIcon = praiseIcon;
	}

	@Override
	public void onClick(View v) {
		if(PreferenceStore.getInstance().getHhid(adapter.context) > 0) {
			if (canPraise == true && adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).getTextIds().get(commentIndex).getPraisedTime() == 0) {
				adapter.postCommentLike(adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).getTextIds().get(commentIndex).getTextId()+"");
				/* modify UI here */
				adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).getTextIds().get(commentIndex).setPraiseCount(adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).getTextIds().get(commentIndex).getPraiseCount()+1);
				// getView and the check above both treat a praise time of 0 as not praised.
				adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).getTextIds().get(commentIndex).setPraisedTime((int) System.currentTimeMillis());
				countView.setText(adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).getTextIds().get(commentIndex).getPraiseCount()+"");
				praiseIcon.setBackgroundResource(R.drawable.praise_sel);
			}
		} else {
			adapter.openLogin();
		}
	}
}
