package com.tallarex.huahualock.lock.utils;

import android.text.TextUtils;

import com.tallarex.huahualock.model.AllWeather;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析天气接口(/api_misc/weather)返回的JSON。键名与AllWeather的字段相同，status为1表示成功。
 */
public class WeatherParser {

	/**
	 * 返回null：json为空、格式错误或status不为1
	 */
	public static AllWeather parse(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.optInt("status") != 1) {
				return null;
			}
			AllWeather weather = new AllWeather();
			weather.setCity(obj.optString("city"));
			weather.setTempNow(obj.optString("tempNow"));
			weather.setWeather0(obj.optString("weather0"));
			weather.setWeather1(obj.optString("weather1"));
			weather.setWeather2(obj.optString("weather2"));
			weather.setWeather3(obj.optString("weather3"));
			weather.setWinNow(obj.optString("winNow"));
			weather.setShidu(obj.optString("shidu"));
			weather.setAqiData(obj.optString("aqiData"));
			weather.setTemp0(obj.optString("temp0"));
			weather.setTemp1(obj.optString("temp1"));
			weather.setTemp2(obj.optString("temp2"));
			return weather;
		} catch (JSONException e) {
			return null;
		}
	}
}
