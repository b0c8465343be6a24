/*
 * Plain holder for one weather report. WeatherParser fills every field with text taken straight
 * from the JSON, without conversion, so each value keeps the server's formatting and units.
 */
package com.tallarex.huahualock.model;

/**
 * 天气：当前城市、气温、今天起4天的天气、3天的气温范围、湿度、风向风力、空气质量
 */
public class AllWeather {

	private String city;
	private String tempNow;
	/**
	 * weather0 holds the current weather; weather1 to weather3 hold forecast days 0 to 2, one
	 * index ahead of temp0 to temp2.
	 */
	private String weather0;
	private String weather1;
	private String weather2;
	private String weather3;
	/**
	 * temp0 to temp2 hold the forecast temperatures of days 0 to 2, today first; the current
	 * temperature is kept in tempNow instead.
	 */
	private String temp0;
	private String temp1;
	private String temp2;
	private String shidu;
	private String winNow;
	/**
	 * Filled from the reply's "aqi" field as text.
	 */
	private String aqiData;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getTempNow() {
		return tempNow;
	}

	public void setTempNow(String tempNow) {
		this.tempNow = tempNow;
	}

	public String getWeather0() {
		return weather0;
	}

	public void setWeather0(String weather0) {
		this.weather0 = weather0;
	}

	public String getWeather1() {
		return weather1;
	}

	public void setWeather1(String weather1) {
		this.weather1 = weather1;
	}

	public String getWeather2() {
		return weather2;
	}

	public void setWeather2(String weather2) {
		this.weather2 = weather2;
	}

	public String getWeather3() {
		return weather3;
	}

	public void setWeather3(String weather3) {
		this.weather3 = weather3;
	}

	public String getTemp0() {
		return temp0;
	}

	public void setTemp0(String temp0) {
		this.temp0 = temp0;
	}

	public String getTemp1() {
		return temp1;
	}

	public void setTemp1(String temp1) {
		this.temp1 = temp1;
	}

	public String getTemp2() {
		return temp2;
	}

	public void setTemp2(String temp2) {
		this.temp2 = temp2;
	}

	public String getShidu() {
		return shidu;
	}

	public void setShidu(String shidu) {
		this.shidu = shidu;
	}

	public String getWinNow() {
		return winNow;
	}

	public void setWinNow(String winNow) {
		this.winNow = winNow;
	}

	public String getAqiData() {
		return aqiData;
	}

	public void setAqiData(String aqiData) {
		this.aqiData = aqiData;
	}
}
