/*
 * Receives the reply to PraisedMeAdapter's follow request. Every method is empty, so results,
 * errors and cancellation change nothing in the list or in stored counts.
 */
package com.tallarex.huahualock.userdetail;

import org.xutils.common.Callback;

class PraisedMeResponseCallback implements Callback.CommonCallback<String> {
	final PraisedMeAdapter adapter;

	PraisedMeResponseCallback(PraisedMeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCancelled(Callback.CancelledException progress) {
	}

	@Override
	public void onSuccess(String resultObj) {
	}

	@Override
	public void onError(Throwable err, boolean http) {
	}

	@Override
	public void onFinished() {
	}
}
