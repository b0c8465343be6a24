/*
 * Gives a row's share cell the same pressed look as the favorite and like cells. On release it
 * creates a ShareImageLoader with the photo id and the adapter's context. No login check is made
 * before sharing.
 */
package com.tallarex.huahualock.login;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tallarex.huahualock.R;
import com.tallarex.huahualock.lock.ShareImageLoader;

class ShareTouchListener implements View.OnTouchListener {
	
	final SelectionAdapter adapter;
	final TextView pressView;
	final int position;

	ShareTouchListener(SelectionAdapter adapter, TextView pressView, int position) {
		this.adapter = adapter;
		this.pressView = pressView;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// Down hides the line view passed in and tints the cell with gray_cut_line; cancel and
			// up show the view again and clear the tint with color 0.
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
			// The ShareImageLoader instance is not stored anywhere.
			new ShareImageLoader(adapter.loader.getPhotographer(0).getRecommendedPhotos().get(position).getId(), adapter.context);
			break;
		}
		default:
			break;}
		return false;
	}


}
