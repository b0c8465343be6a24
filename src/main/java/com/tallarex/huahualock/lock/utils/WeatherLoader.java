/*
 * Fetches the weather for one city through xUtils once a listener is set, parses the reply with
 * WeatherParser, and caches the raw JSON only if parsing succeeds. Results reach the caller
 * through the listener, and getWeather returns the last parsed value.
 */
package com.tallarex.huahualock.lock.utils;

import android.content.Context;

import com.tallarex.huahualock.display.PreferenceStore;
import com.tallarex.huahualock.model.AllWeather;
import com.tallarex.huahualock.net.ApiUrls;
import com.tallarex.huahualock.utils.Logger;

import org.xutils.x;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 按城市名取天气。设置监听器即开始请求；成功时缓存返回的JSON并解析。
 */
public class WeatherLoader {

	private String city;
	private Context context;
	private AllWeather weather;
	private WeatherLoadListener listener;

	public interface WeatherLoadListener {
		void onSuccess();

		void onFailure();
	}

	public WeatherLoader(String city, Context context) {
		this.city = city;
		this.context = context;
	}

	/**
	 * 设置监听器并开始请求
	 */
	public void setListener(WeatherLoadListener listener) {
		// The listener is stored before load because the callbacks call it without a null check;
		// each call here starts a new request.
		this.listener = listener;
		load();
	}

	/**
	 * 最近一次成功解析的天气，请求完成前为null
	 */
	public AllWeather getWeather() {
		return weather;
	}

	private void load() {
		RequestParams request = new RequestParams(ApiUrls.httpsBaseUrl + ApiUrls.weatherPath);
		request.addQueryStringParameter("city", city);
		Logger.log(request.toString());
		x.http().get(request, new WeatherResponse());
	}

	class WeatherResponse implements Callback.CommonCallback<String> {

		@Override
		public void onSuccess(String json) {
			AllWeather parsed = WeatherParser.parse(json);
			if (parsed == null) {
				// A reply that parses to null goes down the failure path with a null error, so the
				// log line shows "null".
				onError(null, false);
				return;
			}
			weather = parsed;
			// The cache is written only after a successful parse, so a reply that fails to parse
			// never replaces the stored JSON.
			PreferenceStore.getInstance().setWeatherJson(context, json);
			listener.onSuccess();
		}

		@Override
		public void onError(Throwable error, boolean isOnCallback) {
			Logger.log("weather " + city + " " + error);
			listener.onFailure();
		}

		@Override
		public void onCancelled(Callback.CancelledException e) {
		}

		@Override
		public void onFinished() {
		}
	}
}
