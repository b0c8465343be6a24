/*
 * Opens the database file at the given path read-only when constructed, and reads every city into
 * CityInfo objects with one query.
 */
package com.tallarex.huahualock.weather;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only access to the city list copied from the city.db asset. Its table is
 * city(_id INTEGER PRIMARY KEY, name TEXT, pinyin TEXT).
 */
public class CityDatabase {
	private SQLiteDatabase db;

	public CityDatabase(Context context, String path) {
		// openDatabase throws SQLiteException when the file cannot be opened, so construction
		// itself fails.
		db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
	}

	public boolean isOpen() {
		return db.isOpen();
	}

	/**
	 * Every city, ordered by pinyin.
	 */
	public List<CityInfo> queryAllCities() {
		List<CityInfo> cities = new ArrayList<CityInfo>();
		// Column 0 is the name and column 1 the pinyin, matching CityInfo's constructor order; an
		// empty table gives an empty list.
		Cursor cursor = db.rawQuery("SELECT name, pinyin FROM city ORDER BY pinyin", null);
		try {
			while (cursor.moveToNext()) {
				cities.add(new CityInfo(cursor.getString(0), cursor.getString(1)));
			}
		} finally {
			// Closed in finally, so a failed read still releases the cursor.
			cursor.close();
		}
		return cities;
	}
}
