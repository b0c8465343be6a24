// Stand-in for the Baidu location SDK's BDLocation: a fix made from settings, not from any real positioning.
package com.baidu.location;

public class BDLocation {

	public static final int TypeServerError = 167;

	private final int locType;
	private final String city;

	BDLocation(int locType, String city) {
		this.locType = locType;
		this.city = city;
	}

	public int getLocType() {
		return locType;
	}

	/** The city name with its suffix character, e.g. "北京市". */
	public String getCity() {
		return city;
	}
}
