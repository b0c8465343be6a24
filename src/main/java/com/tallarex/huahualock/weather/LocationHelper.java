/*
 * Makes one location request per construction, and only when start is true; with false it just
 * keeps the handler.
 */
package com.tallarex.huahualock.weather;

import android.content.Context;
import android.os.Handler;

/**
 * Locates the phone once through the app's lock.LocationHelper and hands the city to a Handler
 * (message obj = the city name). locating is true from the request until the answer.
 */
public class LocationHelper {
    /**
     * Static, so every instance and CityResultListener share one flag.
     */
    public static boolean locating = false;
    final Handler handler;

    public LocationHelper(Context context, Handler handler, boolean start) {
        this.handler = handler;
        if (start) {
            // Set before the request so that any check made while it runs sees it.
            locating = true;
            com.tallarex.huahualock.lock.LocationHelper.getInstance(context)
                    .requestLocation(new CityResultListener(this));
        }
    }
}
