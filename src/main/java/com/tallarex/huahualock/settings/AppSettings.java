/*
 * Reads two city names from the app's private "AppSettings" preferences through one shared
 * instance, with no caching. getCurrentCity gives an empty string when nothing is stored, and
 * getDefaultCity gives a built-in city.
 */
package com.tallarex.huahualock.settings;

import android.content.Context;

/**
 * The city settings the city picker shows in its title: the current city, else the default one.
 */
public class AppSettings {
    private static final String PREFS_NAME = "AppSettings";
    private static AppSettings instance;

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    public String getCurrentCity(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("current_city", "");
    }

    public String getDefaultCity(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("default_city", "北京");
    }
}
