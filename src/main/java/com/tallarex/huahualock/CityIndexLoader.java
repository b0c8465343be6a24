/*
 * Wraps AppContext.buildCityIndex in a Runnable so it can be handed to a thread or executor.
 */
package com.tallarex.huahualock;

/**
 * Builds the application's city index off the main thread.
 */
class CityIndexLoader implements Runnable {
	final AppContext app;

	CityIndexLoader(AppContext app) {
		this.app = app;
	}

	@Override
	public void run() {
		app.buildCityIndex();
	}
}
