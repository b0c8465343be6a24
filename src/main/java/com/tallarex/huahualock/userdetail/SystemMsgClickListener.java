/*
 * Starts ActivityShowWeb with the tapped message's url as the url extra, looking the message up in
 * the adapter's list at the stored position.
 */
package com.tallarex.huahualock.userdetail;

import android.content.Intent;
import android.view.View;

import com.tallarex.huahualock.main.ActivityShowWeb;

class SystemMsgClickListener implements View.OnClickListener {
	final SystemMsgAdapter adapter;
	final int position;

	SystemMsgClickListener(SystemMsgAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ActivityShowWeb.class);
		intent.putExtra("url", adapter.items.get(position).url);
		adapter.context.startActivity(intent);
	}
}
