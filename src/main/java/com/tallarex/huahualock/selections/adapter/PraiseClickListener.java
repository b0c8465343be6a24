/*
 * Records a praise on a feed row's words item when clicked. After logging an analytics event it
 * checks login. A logged-in user's first praise calls adapter.sendComment with wordsId, stamps
 * wordsPraiseTime with the current time, increases wordsPraiseNum and updates the count and icon;
 * anyone else goes to login.
 */
package com.tallarex.huahualock.selections.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.tallarex.huahualock.R;
import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.selections.FeedItem;

class PraiseClickListener implements View.OnClickListener {
	final SelectionAdapter adapter;
	final int position;
	final TextView praiseCountView;
	final TextView praiseIconView;

	PraiseClickListener(final SelectionAdapter adapter, final int position, final TextView praiseCs,
			final TextView praiseIs) {
		super();
		this.adapter = adapter;
		this.position = position;
		praiseCountView = praiseCs;
		praiseIconView = praiseIs;
	}

	@Override
	public void onClick(final View v) {
		MobclickAgent.onEvent(adapter.context, "clickSelectionTextPraise");
		if (PreferenceStore.getInstance().getHhid(adapter.context) > 0) {
			// wordsPraiseTime "0" marks an unpraised item. Replacing it with the millisecond time
			// makes later clicks skip this block, and an empty or null wordsId skips it as well.
			if (!TextUtils.isEmpty(((FeedItem) adapter.items.get(position)).wordsId)
					&& ((FeedItem) adapter.items.get(position)).wordsPraiseTime.equals("0")) {
				adapter.sendComment(((FeedItem) adapter.items.get(position)).wordsId);
				((FeedItem) adapter.items.get(position)).wordsPraiseTime = System.currentTimeMillis() + "";
				((FeedItem) adapter.items.get(position)).wordsPraiseNum = Integer.parseInt(((FeedItem) adapter.items
						.get(position)).wordsPraiseNum)
						+ 1 + "";
				// wordsPraiseNum is text: "7" is parsed, increased and stored as "8". A
				// non-numeric value makes parseInt throw NumberFormatException, which is not
				// caught.
				praiseCountView.setText(((FeedItem) adapter.items.get(position)).wordsPraiseNum);
				praiseIconView.setBackgroundResource(R.drawable.praise_sel);
			}
		} else {
			adapter.openLogin();
		}
	}
}
