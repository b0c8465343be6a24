/*
 * Holds a city name and its pinyin sort key, both set once in the constructor and never changed.
 */
package com.tallarex.huahualock.weather;

/**
 * One row of the city table in city.db: the city's name and the pinyin it is sorted and indexed by.
 */
public class CityInfo {
	private String cityName;
	private String sortKey;

	public CityInfo(String cityName, String sortKey) {
		this.cityName = cityName;
		this.sortKey = sortKey;
	}

	public String getCityName() {
		return cityName;
	}

	public String getSortKey() {
		return sortKey;
	}
}
