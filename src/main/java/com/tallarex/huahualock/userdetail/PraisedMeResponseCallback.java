package com.tallarex.huahualock.userdetail;

import b.b.b.a_2;

/**
 * Every callback is empty. The reply, progress and errors are all discarded, so no local state
 * changes.
 */
class PraisedMeResponseCallback implements a_2.e<String> {
	final PraisedMeAdapter adapter;

	PraisedMeResponseCallback(PraisedMeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(a_2.d progress) {
	}

	@Override
	public void a(String resultObj) {
	}

	@Override
	public void a(Throwable err, boolean http) {
	}

	@Override
	public void a() {
	}
}
