/*
 * Keeps one static Application reference; getApplication returns null until setApplication has
 * stored one.
 */
package com.tallarex.android.cmcc.uu.background;

import android.app.Application;

public class AppContext2 {

	private static Application app;

	public static Application getApplication() {
		return app;
	}

	public static void setApplication(Application application) {
		app = application;
	}

}
