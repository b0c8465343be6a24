// Stand-in for the keep-alive SDK's ServiceManager: startService starts nothing (no-op).
package com.tallarex.android.cmcc.uu;

import android.content.Context;

public class ServiceManager {

	private static final ServiceManager INSTANCE = new ServiceManager();

	public static ServiceManager getInstance() {
		return INSTANCE;
	}

	public void startService(Context context) {
	}
}
