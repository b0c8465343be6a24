/*
 * Gives a row's like cell a pressed look and likes the photo on release. Down hides the line view
 * passed in and tints the cell; cancel and up undo both. On release, a logged-in user whose photo
 * is not yet praised triggers postWorkFavorite. The cached praised flag, the count and the icon
 * then update at once. A photo that is already praised is left as it is, so a like can't be undone
 * here. Without a login, the login screen opens.
 */
package com.tallarex.huahualock.login;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

class LikeTouchListener implements View.OnTouchListener {
	
	final SelectionAdapter adapter;
	final TextView pressView;
	final int position;
	final TextView likeCount;
	final TextView likeIcon;

	LikeTouchListener(SelectionAdapter adapter, TextView pressView, int position, TextView likeCount, TextView likeIcon) {
		this.adapter = adapter;
		this.pressView = pressView;
		this.position = position;
		this.likeCount = likeCount;
		this.likeIcon = likeIcon;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			pressView.setVisibility(View.INVISIBLE);
			v.setBackgroundColor(adapter.context.getResources().getColor(R.color.gray_cut_line));
			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			pressView.setVisibility(View.VISIBLE);
			v.setBackgroundColor(0);
			break;
		}
		case MotionEvent.ACTION_UP: {
			pressView.setVisibility(View.VISIBLE);
			v.setBackgroundColor(0);
			if(PreferenceStore.getInstance().getHhid(adapter.context) > 0) {
				if(adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).isPraised() == false) {
					adapter.postWorkFavorite(adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).getId());
					adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).setPraised(true);
					// The count rises locally before any reply: a cached 12 becomes 13 and the
					// label shows "13".
					adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).setPraiseCount(adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).getPraiseCount() + 1);
					likeCount.setText(adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).getPraiseCount()+"");
					likeIcon.setBackgroundResource(R.drawable.like_sel);
				}
			} else {
				adapter.openLogin();
			}
			break;
		}
		default:
			break;}
		return false;
	}


}
