/*
 * Gives a row's favorite cell a pressed look and toggles the photo's favorite state on release.
 * Down hides the line view passed in and tints the cell; cancel and up restore both, with color 0
 * clearing the tint. On release, a logged-in user (hhid above zero) triggers
 * SelectionAdapter.postWorkPraise with the photo id. The icon and the cached fav flag then flip at
 * once, without waiting for the reply. Without a login, the login screen opens.
 */
package com.tallarex.huahualock.login;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;

class FavoriteTouchListener implements View.OnTouchListener {
	
	final SelectionAdapter adapter;
	final TextView pressView;
	final int position;
	final TextView favoriteIcon;

	FavoriteTouchListener(SelectionAdapter adapter, TextView pressView, int position, TextView favoriteIcon) {
		this.adapter = adapter;
		this.pressView = pressView;
		this.position = position;
		this.favoriteIcon = favoriteIcon;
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
			// The fav flag is read after the request is sent but before it changes. A value of 0
			// becomes 1 and shows the selected icon; any other value becomes 0.
			if(PreferenceStore.getInstance().getHhid(adapter.context) > 0) {
				adapter.postWorkPraise(adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).getId());
				/* modify UI here */
				if(adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).getFav() == 0) {
					favoriteIcon.setBackgroundResource(R.drawable.collection_sel);
					adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).setFav(1);
				} else {
					favoriteIcon.setBackgroundResource(R.drawable.collection_nor);
					adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).setFav(0);
				}
			} else {
				adapter.openLogin();
			}
			break;
		}
		default:
			break;
		}
		return false;
	}


}
