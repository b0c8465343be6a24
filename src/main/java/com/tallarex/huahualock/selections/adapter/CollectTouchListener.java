/*
 * Gives the collect button of a feed row press feedback and toggles its collect state on release.
 * Press hides the label, greys the background and logs an analytics event; cancel and release
 * restore both. On release, a logged-in user triggers adapter.praiseWork and a flip of the row's
 * favStatus and icon, while anyone else is sent to adapter.openLogin.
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

class CollectTouchListener implements View.OnTouchListener {
	final SelectionAdapter adapter;
	final TextView collectLabel;
	final int position;
	final TextView collectIconView;

	CollectTouchListener(final SelectionAdapter adapter, final TextView label, final int position,
			final TextView collectIconView) {
		super();
		this.adapter = adapter;
		collectLabel = label;
		this.position = position;
		this.collectIconView = collectIconView;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// ACTION_MOVE is not handled, so the label stays hidden while the finger moves, until UP
		// or CANCEL arrives.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			collectLabel.setVisibility(View.INVISIBLE);
			v.setBackgroundColor(adapter.context.getResources().getColor(R.color.gray_cut_line));
			MobclickAgent.onEvent(adapter.context, "clickSelectionCollect");
			break;
		case MotionEvent.ACTION_CANCEL:
			collectLabel.setVisibility(View.VISIBLE);
			v.setBackgroundColor(Color.TRANSPARENT);
			break;
		case MotionEvent.ACTION_UP:
			collectLabel.setVisibility(View.VISIBLE);
			v.setBackgroundColor(Color.TRANSPARENT);
			// A positive hhid from PreferenceStore counts as logged in; zero or below routes to
			// the login screen.
			if (PreferenceStore.getInstance().getHhid(adapter.context) > 0) {
				// The row is read by the position captured at construction, so it is whatever item
				// sits at that index now. A row without pictures does nothing.
				if (((FeedItem) adapter.items.get(position)).pictureIds.size() > 0) {
					adapter.praiseWork(((FeedItem) adapter.items.get(position)).pictureIds.get(0).picId);
					// favStatus "0" becomes "1" with the selected icon; any other value becomes
					// "0" with the normal icon. praiseWork is sent with the first picture id in
					// both directions.
					if (((FeedItem) adapter.items.get(position)).favStatus.equals("0")) {
						collectIconView.setBackgroundResource(R.drawable.collection_sel);
						((FeedItem) adapter.items.get(position)).favStatus = "1";
					} else {
						collectIconView.setBackgroundResource(R.drawable.collection_nor);
						((FeedItem) adapter.items.get(position)).favStatus = "0";
					}
				}
			} else {
				adapter.openLogin();
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
