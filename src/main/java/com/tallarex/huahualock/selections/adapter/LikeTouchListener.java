/*
 * Gives the like button of a feed row press feedback and records a like on release. Press hides
 * the label, greys the background and logs an analytics event; cancel and release restore them. On
 * release, a logged-in user's first like sends adapter.favoriteWork with the first picture id and
 * updates the row's userPraised and praisedNum, plus the count and icon views. Users who are not
 * logged in are sent to login.
 */
package com.tallarex.huahualock.selections.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.selections.FeedItem;

class LikeTouchListener implements View.OnTouchListener {
	final SelectionAdapter adapter;
	final TextView praiseLabel;
	final int position;
	final TextView praiseCountView;
	final TextView praiseIconView;

	LikeTouchListener(final SelectionAdapter adapter, final TextView label, final int position,
			final TextView prasieCountView, final TextView praiseIconView) {
		super();
		this.adapter = adapter;
		praiseLabel = label;
		this.position = position;
		this.praiseCountView = prasieCountView;
		this.praiseIconView = praiseIconView;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
		// ACTION_MOVE is not handled, so the label stays hidden until UP or CANCEL.
		case MotionEvent.ACTION_DOWN:
			praiseLabel.setVisibility(View.INVISIBLE);
			v.setBackgroundColor(adapter.context.getResources().getColor(R.color.gray_cut_line));
			MobclickAgent.onEvent(adapter.context, "clickSelectionPraise");
			break;
		case MotionEvent.ACTION_CANCEL:
			praiseLabel.setVisibility(View.VISIBLE);
			v.setBackgroundColor(Color.TRANSPARENT);
			break;
		case MotionEvent.ACTION_UP:
			praiseLabel.setVisibility(View.VISIBLE);
			v.setBackgroundColor(Color.TRANSPARENT);
			// A positive hhid counts as logged in; anything else opens the login screen.
			if (PreferenceStore.getInstance().getHhid(adapter.context) > 0) {
				// Acts only when the row has a picture and userPraised is "0". Once it is set to
				// "1", later releases change nothing, so this listener never counts a like twice
				// and has no path to remove one.
				if (((FeedItem) adapter.items.get(position)).pictureIds.size() > 0
						&& ((FeedItem) adapter.items.get(position)).userPraised.equals("0")) {
					adapter.favoriteWork(((FeedItem) adapter.items.get(position)).pictureIds.get(0).picId);
					((FeedItem) adapter.items.get(position)).userPraised = "1";
					((FeedItem) adapter.items.get(position)).praisedNum = Integer.parseInt(((FeedItem) adapter.items
							.get(position)).praisedNum)
							+ 1 + "";
					// praisedNum is stored as text and was just parsed, increased and written back
					// ("12" becomes "13"). A non-numeric value makes parseInt throw
					// NumberFormatException, which is not caught here.
					praiseCountView.setText(((FeedItem) adapter.items.get(position)).praisedNum);
					praiseIconView.setBackgroundResource(R.drawable.like_sel);
				}
			} else {
				adapter.openLogin();
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own handling still runs.
		return false;
	}
}
