/*
 * Gives the share button of a feed row press feedback and starts sharing its first picture on
 * release. Press hides the label, greys the background and logs an analytics event; cancel and
 * release restore them. Release then creates a ShareImageLoader with the picture id and the
 * context.
 */
package com.tallarex.huahualock.selections.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.lock.ShareImageLoader;
import com.tallarex.huahualock.selections.FeedItem;

class ShareTouchListener implements View.OnTouchListener {
	final SelectionAdapter adapter;
	final TextView shareLabel;
	final int position;

	ShareTouchListener(final SelectionAdapter adapter, final TextView label, final int position) {
		super();
		this.adapter = adapter;
		shareLabel = label;
		this.position = position;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			shareLabel.setVisibility(View.INVISIBLE);
			v.setBackgroundColor(adapter.context.getResources().getColor(R.color.gray_cut_line));
			MobclickAgent.onEvent(adapter.context, "clickSelectionShare");
			break;
		case MotionEvent.ACTION_CANCEL:
			shareLabel.setVisibility(View.VISIBLE);
			v.setBackgroundColor(Color.TRANSPARENT);
			break;
		case MotionEvent.ACTION_UP:
			shareLabel.setVisibility(View.VISIBLE);
			v.setBackgroundColor(Color.TRANSPARENT);
			// No login is required here, unlike like and collect. Nothing happens when the list or
			// row is null or the row has no pictures. The loader instance is not stored, so only
			// its construction is relied upon.
			if (adapter.items != null && adapter.items.get(position) != null
					&& ((FeedItem) adapter.items.get(position)).pictureIds.size() > 0) {
				new ShareImageLoader(((FeedItem) adapter.items.get(position)).pictureIds.get(0).picId,
						adapter.context);
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own handling still runs.
		return false;
	}
}
