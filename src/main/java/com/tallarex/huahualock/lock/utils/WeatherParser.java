/*
 * Turns the weather API's JSON reply into one AllWeather, or returns null when the reply can't be
 * used. Required parts are read with get methods, so a missing "data", a missing "forecast" or a
 * missing third forecast entry throws and ends in the catch. The other fields use opt methods, so
 * an absent field comes back as an empty string.
 */
package com.tallarex.huahualock.lock.utils;

import android.text.TextUtils;

import com.tallarex.huahualock.model.AllWeather;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析天气接口(/api_misc/weather)返回的JSON：
 * {"status":1,"data":{"city","temp_now","weather_now","wind_now","shidu","aqi","forecast":[{"weather","temp"}×3]}}
 * forecast为从今天起的三天(今天在前)。
 */
public class WeatherParser {

	/**
	 * 返回null：json为空、格式错误、status不为1或预报不足三天
	 */
	public static AllWeather parse(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			// A missing status reads as 0 and is refused, like every value other than 1.
			if (obj.optInt("status") != 1) {
				return null;
			}
			JSONObject data = obj.getJSONObject("data");
			JSONArray forecast = data.getJSONArray("forecast");
			AllWeather weather = new AllWeather();
			weather.setCity(data.optString("city"));
			weather.setTempNow(data.optString("temp_now"));
			weather.setWeather0(data.optString("weather_now"));
			// weatherN takes forecast entry N-1 (weather0 is the current reading), while tempN
			// takes entry N, so forecast[0] fills both weather1 and temp0.
			weather.setWeather1(forecast.getJSONObject(0).optString("weather"));
			weather.setWeather2(forecast.getJSONObject(1).optString("weather"));
			weather.setWeather3(forecast.getJSONObject(2).optString("weather"));
			weather.setTemp0(forecast.getJSONObject(0).optString("temp"));
			weather.setTemp1(forecast.getJSONObject(1).optString("temp"));
			weather.setTemp2(forecast.getJSONObject(2).optString("temp"));
			weather.setWinNow(data.optString("wind_now"));
			weather.setShidu(data.optString("shidu"));
			weather.setAqiData(data.optString("aqi"));
			return weather;
		} catch (JSONException e) {
			return null;
		}
	}
}
