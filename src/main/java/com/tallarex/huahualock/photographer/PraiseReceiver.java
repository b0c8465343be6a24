/*
 * Records the id from each praise broadcast in the view's praised list and redraws the list. The
 * image listeners then see the new id on their next tap.
 */
package com.tallarex.huahualock.photographer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PraiseReceiver extends BroadcastReceiver {
	final PhotographerView owner;

	PraiseReceiver(PhotographerView owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String str1 = intent.getAction();
		// An intent without extras is dropped before image_id is read.
		if (intent.getExtras() == null) {
			return;
		}
		String str2 = intent.getExtras().getString("image_id");

		if ("tallarex.action.UpdatePraisedInfo".equals(str1) && str2 != null) {
			owner.recordPraisedImage(str2);
			owner.adapter.notifyDataSetChanged();
		}
	}
}
